/*
 * Thrown bomb entity that, on the non-client side, beeps with a flash particle on a shortening
 * interval and explodes with power 4 once f_19797_ reaches FUSE_TICKS. Hits do not stop it:
 * m_6532_ reflects its velocity off the struck block face or entity and damps both the sliding and
 * the rebound parts, so it skids and settles until the fuse ends. m_8119_ runs the superclass step
 * first and skips the beep and fuse checks once m_213877_ is true, and detonate checks that again,
 * so one bomb gives one explosion.
 */
package com.welberio.weapons_and_death.entity;

import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModParticles;
import com.welberio.weapons_and_death.registry.ModSounds;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PipeBombProjectile extends AbstractWeaponProjectile {
	/**
	 * Compared against f_19797_; at 120 the bomb explodes, and the beep schedule in
	 * playFuseBeepIfDue is split into steps that end at this value.
	 */
	private static final int FUSE_TICKS = 120;
	/**
	 * Multiplier on the velocity part that runs along the struck surface; 0.62 keeps most of the
	 * slide.
	 */
	private static final double BOUNCE_FRICTION = 0.62;
	/**
	 * Share of the into-surface speed sent back out; 0.08 gives a weak hop rather than a full
	 * bounce.
	 */
	private static final double BOUNCE_RESTITUTION = 0.08;

	public PipeBombProjectile(EntityType<? extends PipeBombProjectile> entityType, Level level) {
		super(entityType, level);
	}

	public PipeBombProjectile(EntityType<? extends PipeBombProjectile> entityType, Level level, LivingEntity owner) {
		super(entityType, level, owner);
	}

	@Override
	protected Item m_7881_() {
		return ModItems.PIPE_BOMB.get();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().f_46443_ || this.m_213877_()) return;

		this.playFuseBeepIfDue();

		if (this.f_19797_ >= FUSE_TICKS) {
			this.detonate();
		}
	}

	@Override
	protected void m_6532_(HitResult result) {
		if (this.m_9236_().f_46443_) {
			return;
		}

		Vec3 incoming = this.m_20184_();
		if (result instanceof BlockHitResult blockHit) {
			Direction normal = blockHit.m_82434_();
			// Projects the velocity onto the face normal. Example: incoming (1, -2, 0) on an
			// upward face (0, 1, 0) gives dot -2, normal part (0, -2, 0) and tangent (1, 0, 0)
			// scaled to (0.62, 0, 0); subtracting 0.08 of the normal part yields (0.62, 0.16, 0),
			// a small upward rebound.
			double dot = incoming.f_82479_ * normal.m_122429_() + incoming.f_82480_ * normal.m_122430_() + incoming.f_82481_ * normal.m_122431_();
			Vec3 normalVelocity = new Vec3(normal.m_122429_() * dot, normal.m_122430_() * dot, normal.m_122431_() * dot);
			Vec3 tangentVelocity = incoming.m_82546_(normalVelocity).m_82490_(BOUNCE_FRICTION);
			this.m_20256_(tangentVelocity.m_82546_(normalVelocity.m_82490_(BOUNCE_RESTITUTION)));
			// Moves the bomb 0.03 along the face normal so its next move starts just outside the
			// surface it hit.
			this.m_6034_(this.m_20185_() + normal.m_122429_() * 0.03, this.m_20186_() + normal.m_122430_() * 0.03, this.m_20189_() + normal.m_122431_() * 0.03);
		} else if (result instanceof EntityHitResult entityHit) {
			Entity hitEntity = entityHit.m_82443_();
			// An entity has no face, so the normal is the direction from the hit entity's position
			// to the bomb's.
			Vec3 normal = this.m_20182_().m_82546_(hitEntity.m_20182_()).m_82541_();
			// A near-zero result, as when both positions coincide, gives no usable direction, so
			// straight up is used instead.
			if (normal.m_82556_() < 0.0001) {
				normal = new Vec3(0.0, 1.0, 0.0);
			}
			double dot = incoming.m_82526_(normal);
			Vec3 normalVelocity = normal.m_82490_(dot);
			Vec3 bounced = incoming.m_82546_(normalVelocity).m_82490_(BOUNCE_FRICTION).m_82546_(normalVelocity.m_82490_(BOUNCE_RESTITUTION));
			this.m_20256_(bounced);
			this.m_6034_(this.m_20185_() + normal.f_82479_ * 0.03, this.m_20186_() + normal.f_82480_ * 0.03, this.m_20189_() + normal.f_82481_ * 0.03);
		}

		// Flag the changed velocity so the bounce is synced.
		this.f_19812_ = true;
	}

	private void playFuseBeepIfDue() {
		// Beep spacing shrinks as the fuse burns: every 12 through 60, every 6 through 100, every
		// 3 below 110, then every 2. For example 66 uses 6 and beeps, 105 uses 3 and beeps, and
		// 119 uses 2 and stays silent.
		int interval = this.f_19797_ <= 60 ? 12 : this.f_19797_ <= 100 ? 6 : this.f_19797_ < 110 ? 3 : 2;
		if (this.f_19797_ == FUSE_TICKS || this.f_19797_ % interval == 0) {
			this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), ModSounds.PIPE_BOMB_BEEP.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
			if (this.m_9236_() instanceof ServerLevel serverLevel) {
				serverLevel.m_8767_(ModParticles.PIPE_BOMB_FLASH.get(), this.m_20185_(), this.m_20186_() + 0.15, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
			}
		}
	}

	private void detonate() {
		// A bomb that has already been removed returns here, so it can't explode a second time.
		if (this.m_213877_()) return;
		// Power-4 explosion at the bomb's position with ExplosionInteraction.NONE, passing the
		// bomb itself as the first argument; the entity then removes itself.
		this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 4.0f, Level.ExplosionInteraction.NONE);
		this.m_146870_();
	}
}
