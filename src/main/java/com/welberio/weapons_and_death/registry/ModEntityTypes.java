/*
 * Queues three projectile entity types in a deferred registry under the left_for_throwables
 * namespace, each built lazily from its supplier when Forge fills the entity type registry. The
 * three builders use the same chain with the same arguments, except for the value given to
 * m_20717_ and the name passed to m_20712_, which repeats each registry key.
 */
package com.welberio.weapons_and_death.registry;

import com.welberio.weapons_and_death.entity.BoomerBileProjectile;
import com.welberio.weapons_and_death.entity.MolotovProjectile;
import com.welberio.weapons_and_death.entity.PipeBombProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "left_for_throwables");

    /**
     * The constructor reference is passed as the factory to m_20704_ together with
     * MobCategory.MISC, and the string given to m_20712_ repeats the registry key, here molotov.
     */
    public static final RegistryObject<EntityType<MolotovProjectile>> MOLOTOV_PROJECTILE = ENTITY_TYPES.register("molotov",
            () -> EntityType.Builder.<MolotovProjectile>m_20704_(MolotovProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("molotov"));
    public static final RegistryObject<EntityType<BoomerBileProjectile>> BOOMER_BILE_PROJECTILE = ENTITY_TYPES.register("boomer_bile",
            () -> EntityType.Builder.<BoomerBileProjectile>m_20704_(BoomerBileProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("boomer_bile"));
    /**
     * Same chain as the other two, except that m_20717_ receives 5 rather than 10.
     */
    public static final RegistryObject<EntityType<PipeBombProjectile>> PIPE_BOMB_PROJECTILE = ENTITY_TYPES.register("pipe_bomb",
            () -> EntityType.Builder.<PipeBombProjectile>m_20704_(PipeBombProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(5)
                    .m_20712_("pipe_bomb"));

    private ModEntityTypes() {
    }
}
