// Stand-in for Minecraft 1.20.1's Particle and TextureSheetParticle: a moving, ageing sprite; nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class TextureSheetParticle {
	protected final ClientLevel level;
	public double x;
	public double y;
	public double z;
	public double f_107215_;
	public double f_107216_;
	public double f_107217_;
	public int f_107224_;
	public int f_107225_ = 4;
	public float f_107226_;
	public float f_107663_ = 0.1F;
	public float f_172258_ = 0.98F;
	public boolean f_107219_ = true;
	public float alpha = 1.0F;
	public String sprite;
	protected final RandomSource f_107223_ = new RandomSource();
	private boolean removed;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.f_107215_ = xSpeed;
		this.f_107216_ = ySpeed;
		this.f_107217_ = zSpeed;
	}

	public void m_5989_() {
		if (this.f_107224_++ >= this.f_107225_) {
			this.removed = true;
			return;
		}
		this.f_107216_ -= 0.04D * this.f_107226_;
		// With physics, a move into a block is cancelled and the particle stops.
		if (this.f_107219_ && !this.level.m_8055_(BlockPos.m_274561_(this.x + this.f_107215_, this.y + this.f_107216_, this.z + this.f_107217_)).m_60795_()) {
			this.f_107215_ = 0.0D;
			this.f_107216_ = 0.0D;
			this.f_107217_ = 0.0D;
		}
		this.x += this.f_107215_;
		this.y += this.f_107216_;
		this.z += this.f_107217_;
		this.f_107215_ *= this.f_172258_;
		this.f_107216_ *= this.f_172258_;
		this.f_107217_ *= this.f_172258_;
	}

	public boolean isAlive() {
		return !this.removed;
	}

	public void m_107271_(float alpha) {
		this.alpha = alpha;
	}

	/** Nothing is drawn, so the colour is not kept. */
	public void m_107253_(float red, float green, float blue) {
	}

	protected void m_108339_(SpriteSet sprites) {
		this.sprite = sprites.m_5819_(this.f_107224_, this.f_107225_);
	}

	/** The stand-in has no light engine: a particle that does not say otherwise is dark. */
	public int m_6355_(float partialTick) {
		return 0;
	}

	public abstract ParticleRenderType m_7556_();
}
