// Stand-in for Minecraft 1.20.1's RandomSource, over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
	private final Random random = new Random();

	public float m_188501_() {
		return this.random.nextFloat();
	}

	public double m_188500_() {
		return this.random.nextDouble();
	}

	public int m_188503_(int bound) {
		return this.random.nextInt(bound);
	}

	public double m_188583_() {
		return this.random.nextGaussian();
	}
}
