/*
 * Queues seven particle types in a deferred registry under the left_for_throwables namespace:
 * three for bile, three for the molotov and one for the pipe bomb. Each is a SimpleParticleType,
 * which carries no data beyond its type, so spawning code needs only the registered object.
 */
package com.welberio.weapons_and_death.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "left_for_throwables");

    /**
     * Every entry passes the same false argument to its constructor, so only the registry key
     * differs. That key becomes the path of the id, for example left_for_throwables:bile_ewww.
     */
    public static final RegistryObject<SimpleParticleType> BILE_EWWW =
            PARTICLES.register("bile_ewww", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BILE_SMOKE =
            PARTICLES.register("bile_smoke", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> BILE_SMOKE_EMITTER =
            PARTICLES.register("bile_smoke_emitter", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MOLOTOV_TRAIL =
            PARTICLES.register("molotov_trail", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MOLOTOV_IMPACT_FALL =
            PARTICLES.register("molotov_impact_fall", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MOLOTOV_IMPACT_BURST =
            PARTICLES.register("molotov_impact_burst", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> PIPE_BOMB_FLASH =
            PARTICLES.register("pipe_bomb_flash", () -> new SimpleParticleType(false));

    private ModParticles() {
    }
}
