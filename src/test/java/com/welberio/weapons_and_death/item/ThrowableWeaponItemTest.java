/*
 * Checks the charged throw of three items: a player starts using a stack of two, the level ticks
 * while it is held, and release spawns one projectile of the item's own class. Speed grows with
 * held ticks up to a cap; creative keeps the stack; a client level or a non-player user throws
 * nothing. Each throw needs a fresh level, because the box search finds every projectile already
 * in it.
 */
package com.welberio.weapons_and_death.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberio.weapons_and_death.TestHost;
import com.welberio.weapons_and_death.entity.BoomerBileProjectile;
import com.welberio.weapons_and_death.entity.MolotovProjectile;
import com.welberio.weapons_and_death.entity.PipeBombProjectile;
import com.welberio.weapons_and_death.registry.ModItems;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ThrowableWeaponItemTest {
	private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

	@BeforeAll
	static void load() {
		TestHost.load();
	}

	private static List<ThrowableItemProjectile> projectiles(Level level) {
		// Covers the column around the origin where every test spawns its users.
		return level.m_45976_(ThrowableItemProjectile.class, new AABB(-50, 0, -50, 50, 200, 50));
	}

	/** Throws from a stack of two, held for the given ticks, and returns the one projectile. */
	private static ThrowableItemProjectile throwHeld(Player player, Item item, int heldTicks) {
		Level level = player.m_9236_();
		player.setItemInHand(HAND, new ItemStack(item, 2));
		player.useItem(HAND);
		TestHost.tick(level, heldTicks);
		// Nothing flies while the use is held; the projectile appears only on release.
		assertTrue(player.isUsingItem() && projectiles(level).isEmpty());
		player.releaseUsingItem();
		List<ThrowableItemProjectile> thrown = projectiles(level);
		assertEquals(1, thrown.size());
		return thrown.get(0);
	}

	private static Player player(Level level) {
		return TestHost.spawn(level, new Player(level), 0, 65, 0);
	}

	@Test
	void holdingThenLettingGoThrowsAlongTheLook() {
		ServerLevel level = new ServerLevel();
		Player player = player(level);
		// Yaw 90 with level pitch sends the throw along negative x, so the whole speed shows in
		// the x motion checked below.
		player.setRot(90.0F, 0.0F);
		ThrowableItemProjectile molotov = throwHeld(player, ModItems.MOLOTOV.get(), 12);

		// The expected speeds fit a line from 1.15 at zero ticks to 1.95 at 24: twelve ticks give
		// 1.15 + 12 × 0.8 / 24 = 1.55.
		assertEquals(1.55, Math.sqrt(molotov.m_20184_().m_82556_()), 1.0E-5);
		assertEquals(-1.55, molotov.m_20184_().f_82479_, 1.0E-5);
		assertSame(ModItems.MOLOTOV.get(), molotov.m_7846_().getItem());
		assertEquals(1, molotov.m_7846_().getCount());
		assertSame(player, molotov.m_19749_());
		// The throw sound is the level's first recorded sound.
		assertSame(SoundEvents.f_12473_, level.sounds.get(0).sound());
		assertEquals(1, player.m_21120_(HAND).getCount());
	}

	@Test
	void theChargeIsCappedAtTwentyFourTicks() {
		ServerLevel level = new ServerLevel();
		assertEquals(1.15, Math.sqrt(throwHeld(player(level), ModItems.PIPE_BOMB.get(), 0).m_20184_().m_82556_()), 1.0E-5);
		// A fresh level, because throwHeld expects exactly one projectile and the first would
		// still be found.
		level = new ServerLevel();
		// Held 300 ticks, yet the speed stops at 1.95, the line's value at 24 ticks.
		assertEquals(1.95, Math.sqrt(throwHeld(player(level), ModItems.PIPE_BOMB.get(), 300).m_20184_().m_82556_()), 1.0E-5);
	}

	@Test
	void eachItemThrowsItsOwnProjectile() {
		Player player = player(new ServerLevel());
		assertInstanceOf(MolotovProjectile.class, throwHeld(player, ModItems.MOLOTOV.get(), 1));
		player = player(new ServerLevel());
		assertInstanceOf(BoomerBileProjectile.class, throwHeld(player, ModItems.BOOMER_BILE.get(), 1));
		player = player(new ServerLevel());
		assertInstanceOf(PipeBombProjectile.class, throwHeld(player, ModItems.PIPE_BOMB.get(), 1));
	}

	@Test
	void creativeKeepsTheStackAndNothingIsThrownOffTheServerOrByOthers() {
		Player creative = player(new ServerLevel());
		creative.m_150110_().f_35937_ = true;
		// Creative still throws one projectile, as throwHeld checks, but keeps both items.
		throwHeld(creative, ModItems.BOOMER_BILE.get(), 5);
		assertEquals(2, creative.m_21120_(HAND).getCount());

		ClientLevel client = new ClientLevel();
		Player clientPlayer = player(client);
		clientPlayer.setItemInHand(HAND, new ItemStack(ModItems.MOLOTOV.get(), 2));
		clientPlayer.useItem(HAND);
		// Released with no tick in between, on a client level: no projectile and no item used.
		clientPlayer.releaseUsingItem();
		assertTrue(projectiles(client).isEmpty());
		assertEquals(2, clientPlayer.m_21120_(HAND).getCount());

		ServerLevel level = new ServerLevel();
		LivingEntity mob = TestHost.spawn(level, TestHost.living(level), 0, 65, 0);
		mob.setItemInHand(HAND, new ItemStack(ModItems.MOLOTOV.get(), 2));
		mob.m_6672_(HAND);
		mob.releaseUsingItem();
		// Calling m_5551_ on the item directly, with ItemStack.f_41583_ and a fresh player, throws
		// nothing either.
		ModItems.MOLOTOV.get().m_5551_(ItemStack.f_41583_, level, player(level), 72000);
		assertTrue(projectiles(level).isEmpty());
		assertEquals(2, mob.m_21120_(HAND).getCount());
	}
}
