package com.welberio.weapons_and_death.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The pipe bomb's blink at each beep: a still, full-bright flash that fades out over 4 ticks.
 */
public class PipeBombFlashParticle extends TextureSheetParticle {
	private final SpriteSet sprites;

	private PipeBombFlashParticle(
			ClientLevel level,
			double x,
			double y,
			double z,
			SpriteSet sprites) {
		super(level, x, y, z, 0.0D, 0.0D, 0.0D);
		this.sprites = sprites;
		this.f_107225_ = 4;
		this.f_107226_ = 0.0F;
		this.f_107663_ = 0.3F;
		// The flash stays where the bomb is, whatever speed it was sent with.
		this.f_107215_ = 0.0D;
		this.f_107216_ = 0.0D;
		this.f_107217_ = 0.0D;
		this.f_107219_ = false;
		this.m_107271_(1.0F);
		this.m_108339_(sprites);
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		if (this.f_107224_ < this.f_107225_) {
			this.m_108339_(this.sprites);
			// Alpha falls linearly from 1 to 0 across the whole life.
			this.m_107271_(1.0F - (float) this.f_107224_ / this.f_107225_);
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
		public PipeBombFlashParticle m_6966_(
				SimpleParticleType type,
				ClientLevel level,
				double x,
				double y,
				double z,
				double xSpeed,
				double ySpeed,
				double zSpeed) {
			return new PipeBombFlashParticle(level, x, y, z, this.sprites);
		}
	}
}
