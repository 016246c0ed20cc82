/*
 * Provides the molotov trail particle. It keeps the velocity it is spawned with, has an f_107226_
 * of zero and f_107219_ off, and draws at full brightness. Over its life, which is 13 plus a
 * random m_188503_(5) term, it shrinks toward 45% of its starting size while its alpha falls
 * linearly from 0.9 to zero.
 */
package com.welberio.weapons_and_death.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class MolotovTrailParticle extends TextureSheetParticle {
	private final SpriteSet sprites;
	private final float startingSize;

	private MolotovTrailParticle(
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
		this.f_107225_ = 13 + this.f_107223_.m_188503_(5);
		this.f_107226_ = 0.0F;
		this.f_107663_ = 0.14F + this.f_107223_.m_188501_() * 0.12F;
		// Stored so each tick's size comes from the first size, not from the previous tick's
		// shrunken value.
		this.startingSize = this.f_107663_;
		this.f_107215_ = xSpeed;
		this.f_107216_ = ySpeed;
		this.f_107217_ = zSpeed;
		this.f_107219_ = false;
		this.m_107271_(0.9F);
		this.m_108339_(sprites);
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (this.f_107224_ < this.f_107225_) {
			this.m_108339_(this.sprites);
			float progress = (float) this.f_107224_ / this.f_107225_;
			// With f_107225_ at 15, at f_107224_ 6 progress is 0.4, so the size becomes 0.78 of
			// the start and alpha 0.54.
			this.f_107663_ = this.startingSize * (1.0F - progress * 0.55F);
			this.m_107271_(0.9F * (1.0F - progress));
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
		public MolotovTrailParticle m_6966_(
				SimpleParticleType type,
				ClientLevel level,
				double x,
				double y,
				double z,
				double xSpeed,
				double ySpeed,
				double zSpeed) {
			return new MolotovTrailParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
		}
	}
}
