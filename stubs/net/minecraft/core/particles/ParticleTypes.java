// Stand-in for Minecraft 1.20.1's ParticleTypes: the vanilla types the mod and the host use.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(false);
	/** A cloud's particle until another is set. */
	public static final SimpleParticleType f_123804_ = new SimpleParticleType(false);
}
