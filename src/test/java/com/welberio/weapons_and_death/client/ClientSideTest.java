/*
 * Drives the client side in two tests. One ticks Minecraft with a player and two area clouds to
 * check where and how often bile smoke is emitted. The other spawns each mod particle on an empty
 * client level to check its motion, lifetime, size and fading. spawn and life are shared helpers,
 * and life counts ticks only after a first tick has already run.
 */
package com.welberio.weapons_and_death.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberio.weapons_and_death.TestHost;
import com.welberio.weapons_and_death.client.particle.BileSmokeParticle;
import com.welberio.weapons_and_death.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientSideTest {
	private static final int FULL_BRIGHT = 15728880;

	@BeforeAll
	static void load() {
		TestHost.load();
	}

	@Test
	void markedCloudsNearThePlayerSmokeEveryThirdTick() {
		ClientLevel level = new ClientLevel();
		Minecraft minecraft = Minecraft.m_91087_();
		// The level and player must be set on Minecraft for its tick to reach the level and to
		// judge which clouds are near the player.
		minecraft.f_91073_ = level;
		minecraft.f_91074_ = TestHost.spawn(level, new Player(level), 0, 65, 0);
		AreaEffectCloud emitter = new AreaEffectCloud(level, 5, 65, 5);
		emitter.m_19724_(ModParticles.BILE_SMOKE_EMITTER.get());
		level.m_7967_(emitter);
		// The second cloud at (−5, 65, −5) keeps its default particle, so every puff counted comes
		// from the marked cloud.
		level.m_7967_(new AreaEffectCloud(level, -5, 65, -5));

		// These are the counts after each of six ticks: the first puff appears on tick 3 and the
		// second on tick 6, one every third tick.
		int[] expected = {0, 0, 1, 1, 1, 2};
		for (int count : expected) {
			minecraft.tick();
			assertEquals(count, level.particles.size());
		}
		TextureSheetParticle smoke = level.particles.get(1);
		assertTrue(smoke instanceof BileSmokeParticle);
		// The puff starts within 1.15 horizontally of the cloud's centre at (5, 5) and between
		// heights 65.2 and 66.65. Its horizontal speed has the same sign as its offset, so it
		// drifts outward.
		double dx = smoke.x - 5;
		double dz = smoke.z - 5;
		assertTrue(dx * dx + dz * dz <= 1.15 * 1.15 && smoke.y >= 65.2 && smoke.y <= 66.65);
		assertTrue(smoke.f_107215_ * dx >= 0 && smoke.f_107217_ * dz >= 0);
		// Paused, the game time stands still and no smoke is added.
		minecraft.paused = true;
		for (int i = 0; i < 3; i++) minecraft.tick();
		assertEquals(2, level.particles.size());
		minecraft.paused = false;
		// Cleared so that other tests ticking the same Minecraft instance do not reach this level
		// or player.
		minecraft.f_91073_ = null;
		minecraft.f_91074_ = null;
	}

	private static TextureSheetParticle spawn(ClientLevel level, SimpleParticleType type) {
		level.m_7106_(type, 0, 100, 0, 0.1, 0.2, 0.3);
		return level.particles.get(level.particles.size() - 1);
	}

	/** Ticks the level until the particle is gone; returns how many ticks it lived. */
	private static int life(ClientLevel level, TextureSheetParticle particle, List<Float> alphas) {
		int ticks = 0;
		// The first tick runs before the first alive check, so a particle gone after its first
		// tick gives 0. Callers that tick once beforehand add 1.
		for (level.tick(); particle.isAlive(); level.tick()) {
			alphas.add(particle.alpha);
			ticks++;
		}
		return ticks;
	}

	@Test
	void eachParticleMovesLivesAndFadesAsItsTypeSays() {
		ClientLevel level = new ClientLevel();
		List<Float> alphas = new ArrayList<>();
		TextureSheetParticle droplet = spawn(level, ModParticles.BILE_EWWW.get());
		// The droplet ignores the given 0.1 and 0.3 sideways speeds and falls between 0.025 and
		// 0.035 per tick.
		assertTrue(droplet.f_107215_ == 0 && droplet.f_107217_ == 0 && droplet.f_107216_ <= -0.025 && droplet.f_107216_ >= -0.035);
		assertEquals(50, life(level, droplet, alphas));
		// Index 26 is the 27th recorded tick. Alpha holds at 0.95 until then and is below 0.05 by
		// index 48.
		assertEquals(0.95F, alphas.get(26));
		assertTrue(alphas.get(27) < 0.95F && alphas.get(48) < 0.05F);

		alphas.clear();
		TextureSheetParticle smoke = spawn(level, ModParticles.BILE_SMOKE.get());
		float startSize = smoke.f_107663_;
		assertTrue(smoke.f_107215_ == 0.1 && smoke.f_107216_ >= 0.003 && smoke.f_107216_ <= 0.008);
		level.tick();
		// One tick scales the x speed by 0.98 and then by 0.99, so 0.1 becomes 0.09702.
		assertEquals(0.1 * 0.98 * 0.99, smoke.f_107215_, 1.0E-6);
		int smokeLife = life(level, smoke, alphas) + 1;
		assertTrue(smokeLife >= 48 && smokeLife <= 60 && alphas.get(20) == 0.52F);
		assertEquals(1.35F * startSize, smoke.f_107663_, 0.01F * startSize);
		// The emitter particle survives one tick and is last seen with alpha 0.
		assertEquals(1, life(level, spawn(level, ModParticles.BILE_SMOKE_EMITTER.get()), alphas));
		assertEquals(0.0F, alphas.get(alphas.size() - 1));

		TextureSheetParticle trail = spawn(level, ModParticles.MOLOTOV_TRAIL.get());
		startSize = trail.f_107663_;
		assertTrue(trail.f_107215_ == 0.1 && trail.f_107217_ == 0.3 && trail.m_6355_(0) == FULL_BRIGHT);
		// The trail keeps the given sideways speeds, lives 13 to 17 ticks and shrinks to about
		// 0.45 of its start size.
		int trailLife = life(level, trail, alphas);
		assertTrue(trailLife >= 13 && trailLife <= 17);
		assertEquals(0.45F * startSize, trail.f_107663_, 0.05F * startSize);

		for (SimpleParticleType type : List.of(ModParticles.MOLOTOV_IMPACT_FALL.get(), ModParticles.MOLOTOV_IMPACT_BURST.get())) {
			TextureSheetParticle impact = spawn(level, type);
			assertTrue(impact.f_107216_ == 0.2 && impact.m_6355_(0) == FULL_BRIGHT);
			level.tick();
			// The upward speed of 0.2 loses 0.04 times 1.85 and is then scaled by 0.68: (0.2 −
			// 0.074) × 0.68 = 0.08568.
			assertEquals((0.2 - 0.04 * 1.85) * 0.68, impact.f_107216_, 1.0E-6);
			int impactLife = life(level, impact, alphas) + 1;
			assertTrue(impactLife >= 14 && impactLife <= 19);
		}

		alphas.clear();
		TextureSheetParticle flash = spawn(level, ModParticles.PIPE_BOMB_FLASH.get());
		assertEquals("left_for_throwables:pipe_bomb_flash", flash.sprite);
		assertTrue(flash.f_107215_ == 0 && flash.f_107216_ == 0 && flash.f_107217_ == 0 && flash.m_6355_(0) == FULL_BRIGHT);
		// With its 4-tick life the flash is gone within 5 counted ticks, and its alpha falls over
		// that time.
		assertTrue(life(level, flash, alphas) <= 5);
		assertTrue(alphas.get(0) > alphas.get(alphas.size() - 1));
	}
}
