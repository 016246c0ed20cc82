/*
 * Provides a bile droplet particle whose sprite and alpha are refreshed every tick. It holds its
 * alpha of 0.95 for the first 55% of its life and then fades to zero. The Provider builds one per
 * spawn from the sprite set it was registered with.
 */
package com.welberio.weapons_and_death.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class BileDropletParticle extends TextureSheetParticle {
	private final SpriteSet sprites;

	private BileDropletParticle(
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
		this.f_107225_ = 50;
		this.f_107226_ = 0.16F;
		this.f_107663_ = 0.22F;
		// Replaces the spawn velocity already handed to super: both horizontal values become zero
		// and only the small negative f_107216_ value remains.
		this.f_107215_ = 0.0D;
		this.f_107216_ = -0.025D - this.f_107223_.m_188500_() * 0.01D;
		this.f_107217_ = 0.0D;
		this.f_107219_ = true;
		this.m_107271_(0.95F);
		this.m_108339_(sprites);
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (this.f_107224_ < this.f_107225_) {
			this.m_108339_(this.sprites);
			float fadeStart = this.f_107225_ * 0.55F;
			// With f_107225_ at 50, the fade starts at 27.5. At f_107224_ 40 the fade is 12.5 /
			// 22.5 ≈ 0.56, so alpha drops to about 0.42. Before 27.5 the max keeps the fade at
			// zero.
			float fade = Math.max(0.0F, (this.f_107224_ - fadeStart) / (this.f_107225_ - fadeStart));
			this.m_107271_(0.95F * (1.0F - fade));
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
		public BileDropletParticle m_6966_(
				SimpleParticleType type,
				ClientLevel level,
				double x,
				double y,
				double z,
				double xSpeed,
				double ySpeed,
				double zSpeed) {
			return new BileDropletParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
		}
	}
}
