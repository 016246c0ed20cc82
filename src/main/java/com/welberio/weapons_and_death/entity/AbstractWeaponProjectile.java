/*
 * Common base for thrown weapon projectiles. Both constructors pass the entity type, the level
 * and, in the second one, the shooter up to ThrowableItemProjectile, which takes them in the order
 * type, shooter, level. m_7139_ returns a fixed 0.055 for every subclass that does not override
 * it.
 */
package com.welberio.weapons_and_death.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;

public abstract class AbstractWeaponProjectile extends ThrowableItemProjectile {
    protected AbstractWeaponProjectile(
            EntityType<? extends AbstractWeaponProjectile> entityType,
            Level level
    ) {
        super(entityType, level);
    }

    protected AbstractWeaponProjectile(
            EntityType<? extends AbstractWeaponProjectile> entityType,
            Level level,
            LivingEntity shooter
    ) {
        super(entityType, shooter, level);
    }

    @Override
    protected float m_7139_() {
        return 0.055F;
    }
}
