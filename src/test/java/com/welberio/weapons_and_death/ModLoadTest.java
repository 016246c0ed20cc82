/*
 * Loads the mod once as a client and checks exact counts: 5 items, 3 entity types, 1 mob effect, 7
 * particle types and 1 sound, plus 3 entity renderers and 7 particle providers, one provider per
 * particle type.
 */
package com.welberio.weapons_and_death;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadTest {
	@Test
	void loadingAsClientFillsEveryRegisterAndMakesTheClientRegistrations() {
		TestHost.load();
		assertEquals(5, ForgeRegistries.ITEMS.getKeys().size());
		assertEquals(3, ForgeRegistries.ENTITY_TYPES.getKeys().size());
		assertEquals(1, ForgeRegistries.MOB_EFFECTS.getKeys().size());
		assertEquals(7, ForgeRegistries.PARTICLE_TYPES.getKeys().size());
		assertEquals(1, ForgeRegistries.SOUND_EVENTS.getKeys().size());
		assertEquals(3, Minecraft.m_91087_().entityRenderers.size());
		assertEquals(7, Minecraft.m_91087_().particleProviders.size());
	}
}
