/*
 * Queues one sound event, beep, in a deferred registry under the left_for_throwables namespace.
 */
package com.welberio.weapons_and_death.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "left_for_throwables");

    /**
     * The ResourceLocation built here, left_for_throwables:beep, matches the registry id formed
     * from the namespace and the key, so the event and its registry entry share one name.
     */
    public static final RegistryObject<SoundEvent> PIPE_BOMB_BEEP = SOUND_EVENTS.register(
            "beep",
            () -> SoundEvent.m_262824_(new ResourceLocation("left_for_throwables", "beep"))
    );

    private ModSounds() {
    }
}
