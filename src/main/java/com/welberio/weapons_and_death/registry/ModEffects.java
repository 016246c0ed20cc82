/*
 * Declares the deferred registry of mob effects under the left_for_throwables namespace and queues
 * one entry, bile_splatted, whose effect instance is built by the BileSplattedEffect constructor
 * when Forge fills the registry.
 */
package com.welberio.weapons_and_death.registry;

import com.welberio.weapons_and_death.effect.BileSplattedEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "left_for_throwables");

    public static final RegistryObject<MobEffect> BILE_SPLATTED =
            MOB_EFFECTS.register("bile_splatted", BileSplattedEffect::new);

    private ModEffects() {
    }
}
