/*
 * Throws a boomer bile straight down onto a stone floor with three living entities at different
 * offsets. It then checks who was splattered, the impact sound and particles, and the cloud left
 * behind: its owner, height, radius, timing and the marker that lets undead find it.
 */
package com.welberio.weapons_and_death.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberio.weapons_and_death.TestHost;
import com.welberio.weapons_and_death.registry.ModEffects;
import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModParticles;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BoomerBileProjectileTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	@Test
	void aThrownBileSplattersWhoIsNearAndLeavesAMarkedCloud() {
		ServerLevel level = new ServerLevel();
		TestHost.floor(level, 12);
		Player player = TestHost.spawn(level, new Player(level), 0.5, 65, 0.5);
		player.setRot(0.0F, 90.0F);
		// Thrown straight down, it breaks on the floor at (0.5, 65, 0.5) in its second tick.
		LivingEntity near = TestHost.spawn(level, TestHost.living(level), 2.5, 65, 2.5);
		// Horizontal offsets from the impact at (0.5, 0.5) are 2 on each axis for near, 2.6 on
		// each axis for corner, and 4 along z for far. Only near ends up splattered.
		LivingEntity corner = TestHost.spawn(level, TestHost.living(level), 3.1, 65, 3.1);
		LivingEntity far = TestHost.spawn(level, TestHost.living(level), 0.5, 65, 4.5);
		TestHost.throwItem(level, player, ModItems.BOOMER_BILE.get(), 0);
		TestHost.tick(level, 2);

		assertTrue(level.m_45976_(BoomerBileProjectile.class, new AABB(-20, 0, -20, 20, 99, 20)).isEmpty());
		assertEquals(400, near.getEffect(ModEffects.BILE_SPLATTED.get()).getDuration());
		assertFalse(corner.m_21023_(ModEffects.BILE_SPLATTED.get()) || far.m_21023_(ModEffects.BILE_SPLATTED.get()));
		assertSame(SoundEvents.f_11983_, level.sounds.get(level.sounds.size() - 1).sound());
		// The first recorded particle call carries 16 particles.
		assertEquals(16, level.particles.get(0).count());

		List<AreaEffectCloud> clouds = level.m_45976_(AreaEffectCloud.class, new AABB(-20, 0, -20, 20, 99, 20));
		assertEquals(1, clouds.size());
		AreaEffectCloud cloud = clouds.get(0);
		assertTrue(cloud.getPersistentData().m_128471_(BoomerBileProjectile.cloudMarker()));
		assertSame(ModParticles.BILE_SMOKE_EMITTER.get(), cloud.m_19745_());
		assertSame(player, cloud.getOwner());
		// The cloud sits 0.25 above the floor's top face at 65, has radius 1.5, starts with no
		// wait and lasts 400 ticks, so it is dead after 400 more ticks.
		assertEquals(65.25, cloud.m_20186_(), 1.0E-6);
		assertEquals(1.5F, cloud.getRadius());
		assertEquals(0, cloud.getWaitTime());
		assertEquals(400, cloud.getDuration());
		TestHost.tick(level, 400);
		assertFalse(cloud.m_6084_());
	}
}
