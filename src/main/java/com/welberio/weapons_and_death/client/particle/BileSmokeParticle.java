/*
 * Provides the bile smoke particle in two forms, chosen by the Provider from the particle type.
 * For BILE_SMOKE it is a soft puff that keeps the spawner's horizontal speed, climbs slowly, grows
 * by up to 35% and fades over the second half of its life. For BILE_SMOKE_EMITTER it is a
 * one-tick, zero-alpha speck with no motion, so a cloud using that type shows nothing of its own
 * and BileSmokeClientHandler spawns the visible smoke around it.
 */
package com.welberio.weapons_and_death.client.particle;

import com.welberio.weapons_and_death.registry.ModParticles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class BileSmokeParticle extends TextureSheetParticle {
	private final SpriteSet sprites;
	private final float startingSize;

	private BileSmokeParticle(
			ClientLevel level,
			double x,
			double y,
			double z,
			double xSpeed,
			double ySpeed,
			double zSpeed,
			SpriteSet sprites,
			boolean invisibleEmitter) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
		this.sprites = sprites;
		this.f_107225_ = invisibleEmitter ? 1 : 48 + this.f_107223_.m_188503_(13);
		this.f_107226_ = invisibleEmitter ? 0.0F : -0.001F;
		this.f_107663_ = invisibleEmitter ? 0.01F : 0.17F + this.f_107223_.m_188501_() * 0.07F;
		// The growth in the tick scales from this first size, so it must be captured here before
		// anything changes f_107663_.
		this.startingSize = this.f_107663_;
		this.f_107215_ = invisibleEmitter ? 0.0D : xSpeed;
		this.f_107216_ = invisibleEmitter ? 0.0D : 0.003D + this.f_107223_.m_188500_() * 0.005D;
		this.f_107217_ = invisibleEmitter ? 0.0D : zSpeed;
		this.f_107219_ = false;
		this.m_107271_(invisibleEmitter ? 0.0F : 0.52F);
		this.m_108339_(sprites);
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (this.f_107224_ < this.f_107225_) {
			this.m_108339_(this.sprites);
			float progress = (float) this.f_107224_ / this.f_107225_;
			this.f_107663_ = this.startingSize * (1.0F + progress * 0.35F);
			float fadeStart = 0.48F;
			// Fading starts at 48% of the life: at progress 0.74 the fade is 0.26 / 0.52 = 0.5,
			// giving alpha 0.26.
			float fade = Math.max(0.0F, (progress - fadeStart) / (1.0F - fadeStart));
			this.m_107271_(0.52F * (1.0F - fade));
			// Horizontal speed loses 1% per tick, so puffs slow down as they spread.
			this.f_107215_ *= 0.99D;
			this.f_107217_ *= 0.99D;
		}
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public BileSmokeParticle m_6966_(
				SimpleParticleType type,
				ClientLevel level,
				double x,
				double y,
				double z,
				double xSpeed,
				double ySpeed,
				double zSpeed) {
			boolean invisibleEmitter = type == ModParticles.BILE_SMOKE_EMITTER.get();
			return new BileSmokeParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites, invisibleEmitter);
		}
	}
}
