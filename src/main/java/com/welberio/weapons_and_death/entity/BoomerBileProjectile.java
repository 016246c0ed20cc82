/*
 * Bile flask projectile. When f_46443_ is false, its hit handling plays a sound and a burst of
 * block particles, gives the BILE_SPLATTED effect to living entities near the impact, and spawns a
 * lingering AreaEffectCloud tagged with CLOUD_MARKER. It then calls m_146870_. The effect and the
 * cloud both use EFFECT_DURATION_TICKS, and cloudMarker exposes the tag key so other code can find
 * these clouds through their persistent data.
 */
package com.welberio.weapons_and_death.entity;

import com.welberio.weapons_and_death.registry.ModEffects;
import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModParticles;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

// Bile flask: splatters living entities near the impact and leaves a marked
// lure cloud at the impact point.
public class BoomerBileProjectile extends AbstractWeaponProjectile {
    /**
     * Boolean key that createUndeadLureCloud sets to true in each cloud's persistent data.
     */
    private static final String CLOUD_MARKER = "left_for_throwables:bile_lure";
    private static final int EFFECT_DURATION_TICKS = 400; // 20 seconds

    public BoomerBileProjectile(EntityType<? extends BoomerBileProjectile> type, Level level) {
        super(type, level);
    }

    public BoomerBileProjectile(EntityType<? extends BoomerBileProjectile> type, Level level, LivingEntity shooter) {
        super(type, level, shooter);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.BOOMER_BILE.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Nothing below runs when f_46443_ is true, but the superclass hit handling above still
        // runs first.
        if (m_9236_().f_46443_) return;

        // The flask breaks on impact: sound and shard particles.
        m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11983_, SoundSource.PLAYERS, 1.0F,
                0.9F + this.f_19796_.m_188501_() * 0.2F);
        // The pattern match is needed because m_8767_ is called on ServerLevel. It sends 16
        // particles, with 0.18 in each of the three offset slots and 0.12 as the last argument.
        if (m_9236_() instanceof ServerLevel server) {
            server.m_8767_(
                    new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50058_.m_49966_()),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 16, 0.18D, 0.18D, 0.18D, 0.12D);
        }

        splashNearbyEntities();
        createUndeadLureCloud();
        // The splash and the cloud both read the flask's current position, so m_146870_ is called
        // only after both.
        this.m_146870_();
    }

    private void splashNearbyEntities() {
        // The box reaches 3 blocks each way from the flask. The 9.0 bound applied to m_20280_
        // below is the square of that reach and is tested on every entity the box returns.
        AABB splashArea = new AABB(
                this.m_20185_() - 3, this.m_20186_() - 3, this.m_20189_() - 3,
                this.m_20185_() + 3, this.m_20186_() + 3, this.m_20189_() + 3);
        for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, splashArea)) {
            if (living.m_20280_(this) <= 9.0D) {
                // Each entity that passes gets EFFECT_DURATION_TICKS (400) at amplifier 0, with
                // the three boolean flags false, false, true.
                living.m_7292_(new MobEffectInstance(ModEffects.BILE_SPLATTED.get(), EFFECT_DURATION_TICKS, 0,
                        false, false, true));
            }
        }
    }

    private void createUndeadLureCloud() {
        AreaEffectCloud cloud = new AreaEffectCloud(m_9236_(), this.m_20185_(), this.m_20186_() + 0.25D, this.m_20189_());
        // The owner is set only when m_19749_ returns a LivingEntity; otherwise null is passed.
        cloud.m_19718_(this.m_19749_() instanceof LivingEntity livingOwner ? livingOwner : null);
        cloud.m_19712_(1.5F);
        cloud.m_19732_(0.0F);
        cloud.m_19738_(0.0F);
        cloud.m_19740_(0);
        // Passes the same 400 ticks given to the splatter effect.
        cloud.m_19734_(EFFECT_DURATION_TICKS);
        cloud.m_19724_(ModParticles.BILE_SMOKE_EMITTER.get());
        // Code that needs to recognise these clouds can look for this key, which cloudMarker
        // returns.
        cloud.getPersistentData().m_128379_(CLOUD_MARKER, true);
        m_9236_().m_7967_(cloud);
    }

    public static String cloudMarker() {
        return CLOUD_MARKER;
    }
}
