/*
 * Provides a short-lived molotov impact particle that keeps the spawner's velocity, with an
 * f_107226_ of 1.85 and an f_172258_ of 0.68, drawn at full brightness. Over its life it shrinks
 * linearly to 35% of its starting size while its alpha falls linearly from 0.95 to zero. The
 * Provider ignores the particle type, so both impact types registered with it behave alike.
 */
package com.welberio.weapons_and_death.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class MolotovImpactParticle extends TextureSheetParticle {
	private final SpriteSet sprites;
	private final float startingSize;

	private MolotovImpactParticle(
			ClientLevel level,
			double x,
			double y,
			double z,
			double xSpeed,
			double ySpeed,
			double zSpeed,
			SpriteSet sprites) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
		this.sprites = sprites;
		this.f_107225_ = 14 + this.f_107223_.m_188503_(6);
		this.f_107226_ = 1.85F;
		this.f_107663_ = 0.37F + this.f_107223_.m_188501_() * 0.12F;
		// Kept so the shrink in the tick always scales from the first size rather than compounding
		// on the previous tick's value.
		this.startingSize = this.f_107663_;
		this.f_107215_ = xSpeed;
		this.f_107216_ = ySpeed;
		this.f_107217_ = zSpeed;
		this.f_107219_ = true;
		this.f_172258_ = 0.68F;
		this.m_107253_(1.0F, 0.76F + this.f_107223_.m_188501_() * 0.24F, 0.38F);
		this.m_107271_(0.95F);
		this.m_108339_(sprites);
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (this.f_107224_ < this.f_107225_) {
			this.m_108339_(this.sprites);
			float progress = (float) this.f_107224_ / this.f_107225_;
			// If f_107225_ is 16, then at f_107224_ 8 progress is 0.5, so the size is 0.675 of the
			// start and alpha is 0.475.
			this.f_107663_ = this.startingSize * (1.0F - progress * 0.65F);
			this.m_107271_(0.95F * (1.0F - progress));
		}
	}

	@Override
	public int m_6355_(float partialTick) {
		// Full brightness, unaffected by surrounding light
		return 15728880;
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
		public MolotovImpactParticle m_6966_(
				SimpleParticleType type,
				ClientLevel level,
				double x,
				double y,
				double z,
				double xSpeed,
				double ySpeed,
				double zSpeed) {
			return new MolotovImpactParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
		}
	}
}
