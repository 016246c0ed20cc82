// Stand-in for Minecraft 1.20.1's ServerLevel: records the sounds, particles and explosions it was asked for.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particles> particles = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	@Override
	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Keeps only the sound and game time; the game also sends it to nearby players.
		this.sounds.add(new Sound(sound, this.m_46467_()));
	}

	public void m_8767_(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		this.particles.add(new Particles(particle, x, y, z, count));
	}

	@Override
	public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
		// Only recorded; the game's explosion can also break blocks and hurt entities.
		this.explosions.add(new Explosion(source, x, y, z, power, interaction, this.m_46467_()));
	}

	public record Sound(SoundEvent sound, long gameTime) {
	}

	public record Particles(ParticleOptions particle, double x, double y, double z, int count) {
	}

	public record Explosion(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction, long gameTime) {
	}
}
