// Stand-in for Minecraft 1.20.1's ClientLevel: turns added particles into live ones and ticks them.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public final List<TextureSheetParticle> particles = new ArrayList<>();

	public ClientLevel() {
		super(true);
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		// As in the game, a type with no provider makes no particle.
		ParticleProvider provider = Minecraft.m_91087_().particleProviders.get(options.m_6012_());
		TextureSheetParticle particle = provider == null ? null : provider.m_6966_(options, this, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null) this.particles.add(particle);
	}

	@Override
	public void tick() {
		super.tick();
		for (TextureSheetParticle particle : List.copyOf(this.particles)) particle.m_5989_();
		this.particles.removeIf(particle -> !particle.isAlive());
	}
}
