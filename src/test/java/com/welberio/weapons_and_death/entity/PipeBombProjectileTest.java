/*
 * Throws a pipe bomb on a wide floor and checks its beep schedule, one flash per beep, and a
 * single explosion at tick 120 that removes no blocks. A bomb on a client level does not go off.
 * bounce places a bomb with a set motion and ticks once, so the rebound speeds off a floor face
 * and off an entity can be checked against worked numbers.
 */
package com.welberio.weapons_and_death.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberio.weapons_and_death.TestHost;
import com.welberio.weapons_and_death.registry.ModEntityTypes;
import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModParticles;
import com.welberio.weapons_and_death.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PipeBombProjectileTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	@Test
	void aThrownPipeBombBeepsFasterAndExplodesOnceAtTickOneTwenty() {
		ServerLevel level = new ServerLevel();
		TestHost.floor(level, 30);
		Player player = TestHost.spawn(level, new Player(level), 0.5, 65, 0.5);
		TestHost.throwItem(level, player, ModItems.PIPE_BOMB.get(), 0);
		// Read after release, so beep and explosion ticks count from the moment the bomb leaves
		// the hand.
		long thrownAt = level.m_46467_();
		int blocks = level.getBlocks().size();
		TestHost.tick(level, 140);

		List<Long> expected = new ArrayList<>();
		for (long tick = 12; tick <= 60; tick += 12) expected.add(tick);
		for (long tick = 66; tick <= 96; tick += 6) expected.add(tick);
		expected.addAll(List.of(102L, 105L, 108L));
		// The gap halves as the fuse runs: every 12 ticks up to 60, every 6 up to 96, every 3 up
		// to 108, then every 2 up to 120. That makes 20 beeps, the last on the explosion tick.
		for (long tick = 110; tick <= 120; tick += 2) expected.add(tick);
		assertEquals(expected, level.sounds.stream().filter(s -> s.sound() == ModSounds.PIPE_BOMB_BEEP.get()).map(s -> s.gameTime() - thrownAt).toList());
		// Each beep adds exactly one flash particle with count 1.
		assertEquals(expected.size(), level.particles.stream().filter(p -> p.particle() == ModParticles.PIPE_BOMB_FLASH.get() && p.count() == 1).count());

		assertEquals(1, level.explosions.size());
		ServerLevel.Explosion explosion = level.explosions.get(0);
		assertEquals(120, explosion.gameTime() - thrownAt);
		assertEquals(4.0F, explosion.power());
		assertEquals(Level.ExplosionInteraction.NONE, explosion.interaction());
		// Power 4 with interaction NONE, and the bomb reports m_213877_ true. The block count is
		// the same before and after.
		assertTrue(explosion.source().m_213877_());
		assertEquals(blocks, level.getBlocks().size());

		ClientLevel client = new ClientLevel();
		PipeBombProjectile clientBomb = new PipeBombProjectile(ModEntityTypes.PIPE_BOMB_PROJECTILE.get(), client);
		client.m_7967_(clientBomb);
		TestHost.tick(client, 140);
		// After 140 ticks the bomb on the client level is still alive, unlike the server bomb,
		// which exploded at tick 120.
		assertTrue(clientBomb.m_6084_());
	}

	/** A bomb at the given place and motion, after one tick; the stand-in then scales by 0.99 and takes off 0.055. */
	private static PipeBombProjectile bounce(ServerLevel level, Vec3 position, Vec3 motion) {
		PipeBombProjectile bomb = new PipeBombProjectile(ModEntityTypes.PIPE_BOMB_PROJECTILE.get(), level);
		bomb.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
		bomb.m_20256_(motion);
		level.m_7967_(bomb);
		level.tick();
		return bomb;
	}

	@Test
	void itBouncesOffAFaceAndStraightUpOffAnEntityItMeetsAtItsCentre() {
		ServerLevel level = new ServerLevel();
		TestHost.floor(level, 2);
		PipeBombProjectile bomb = bounce(level, new Vec3(0.5, 65.5, 0.5), new Vec3(0.5, -1.0, 0.0));
		// The bomb moves (0.5, −1) into the floor top at 65. x keeps 0.62 of its speed: 0.5 × 0.62
		// × 0.99 = 0.3069. y flips and keeps 0.08: 0.08 × 0.99 − 0.055 = 0.0242. The bomb rests
		// 0.03 above the face.
		assertEquals(0.5 * 0.62 * 0.99, bomb.m_20184_().f_82479_, 1.0E-9);
		assertEquals(1.0 * 0.08 * 0.99 - 0.055, bomb.m_20184_().f_82480_, 1.0E-9);
		assertEquals(65.03, bomb.m_20186_(), 1.0E-9);

		ServerLevel air = new ServerLevel();
		TestHost.spawn(air, TestHost.living(air), 0.5, 65, 0.5);
		// There is no floor. The bomb starts below the entity's centre moving straight up at 0.5
		// and flips to −0.04. Then × 0.99 − 0.055 gives −0.0946, and it ends at y 65.03.
		bomb = bounce(air, new Vec3(0.5, 64.7, 0.5), new Vec3(0.0, 0.5, 0.0));
		assertEquals(-0.5 * 0.08 * 0.99 - 0.055, bomb.m_20184_().f_82480_, 1.0E-9);
		assertEquals(65.03, bomb.m_20186_(), 1.0E-9);
	}
}
