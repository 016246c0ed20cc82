/*
 * Entry class that Forge constructs for the mod id left_for_throwables. Its constructor fetches
 * the mod event bus from FMLJavaModLoadingContext, which is tied to the mod being constructed, and
 * attaches five registers to it: items, entity types, mob effects, particle types and sounds.
 */
package com.welberio.weapons_and_death;

import com.welberio.weapons_and_death.registry.ModEffects;
import com.welberio.weapons_and_death.registry.ModEntityTypes;
import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModParticles;
import com.welberio.weapons_and_death.registry.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: hooks every register to the mod bus so Forge fills them.
 */
@Mod("left_for_throwables")
public class WeaponsAndDeath {
    public WeaponsAndDeath() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modEventBus);
        ModEntityTypes.ENTITY_TYPES.register(modEventBus);
        ModEffects.MOB_EFFECTS.register(modEventBus);
        ModParticles.PARTICLES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
    }
}
