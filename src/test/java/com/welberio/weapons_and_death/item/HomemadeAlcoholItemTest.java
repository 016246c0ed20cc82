/*
 * Drives the homemade alcohol item through a player or other living entity that starts using it
 * while the level ticks: the use ends on the 32nd tick, giving three 2400-tick effects, a stat,
 * one item fewer and a bottle. The tests check where the bottle lands, creative and non-player
 * users, and a client level; TestHost.load runs once before them.
 */
package com.welberio.weapons_and_death.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberio.weapons_and_death.TestHost;
import com.welberio.weapons_and_death.registry.ModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HomemadeAlcoholItemTest {
	private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

	@BeforeAll
	static void load() {
		TestHost.load();
	}

	/**
	 * Spawns a player at (0, 65, 0), writes creative into f_35937_, starts using count drinks and
	 * ticks 32 times, enough for the use to finish.
	 */
	private static Player drink(Level level, int count, boolean creative) {
		Player player = TestHost.spawn(level, new Player(level), 0, 65, 0);
		player.m_150110_().f_35937_ = creative;
		player.setItemInHand(HAND, new ItemStack(ModItems.HOMEMADE_ALCOHOL.get(), count));
		player.useItem(HAND);
		TestHost.tick(level, 32);
		return player;
	}

	@Test
	void drinkingForThirtyTwoTicksGivesTheEffectsAndABottle() {
		ServerLevel level = new ServerLevel();
		Player player = TestHost.spawn(level, new Player(level), 0, 65, 0);
		player.setItemInHand(HAND, new ItemStack(ModItems.HOMEMADE_ALCOHOL.get(), 3));
		player.useItem(HAND);
		// One tick short of the end, so no effect may show yet.
		TestHost.tick(level, 31);
		assertFalse(player.m_21023_(MobEffects.f_19604_));

		level.tick();
		assertEquals(2400, player.getEffect(MobEffects.f_19604_).getDuration());
		assertEquals(2400, player.getEffect(MobEffects.f_19617_).getDuration());
		assertEquals(2400, player.getEffect(MobEffects.f_19606_).getDuration());
		assertEquals(1, player.stats.get(Stats.f_12982_.m_12902_(ModItems.HOMEMADE_ALCOHOL.get())));
		// Three became two, so the bottle goes to inventory slot 0 instead of the hand.
		assertEquals(2, player.m_21120_(HAND).getCount());
		assertSame(Items.f_42590_, player.m_150109_().items.get(0).getItem());
	}

	@Test
	void theBottleGoesToTheHandTheInventoryOrTheGround() {
		// The emptied hand takes the bottle, leaving the inventory empty.
		Player last = drink(new ServerLevel(), 1, false);
		assertSame(Items.f_42590_, last.m_21120_(HAND).getItem());
		assertTrue(last.m_150109_().items.isEmpty());

		ServerLevel level = new ServerLevel();
		Player full = TestHost.spawn(level, new Player(level), 0, 65, 0);
		// After 36 pipe stacks go in, the bottle from one of two drinks is expected in the dropped
		// list.
		for (int i = 0; i < 36; i++) full.m_150109_().m_36054_(new ItemStack(ModItems.PIPE.get()));
		full.setItemInHand(HAND, new ItemStack(ModItems.HOMEMADE_ALCOHOL.get(), 2));
		full.useItem(HAND);
		TestHost.tick(level, 32);
		assertSame(Items.f_42590_, full.dropped.get(0).getItem());
	}

	@Test
	void creativePlayersKeepTheStackAndOthersGetNoBottle() {
		Player creative = drink(new ServerLevel(), 2, true);
		assertEquals(2, creative.m_21120_(HAND).getCount());
		// Creative uses nothing and yields no bottle, yet still gives the effect.
		assertTrue(creative.m_150109_().items.isEmpty() && creative.dropped.isEmpty());
		assertTrue(creative.m_21023_(MobEffects.f_19604_));

		ServerLevel level = new ServerLevel();
		LivingEntity drinker = TestHost.spawn(level, TestHost.living(level), 0, 65, 0);
		drinker.setItemInHand(HAND, new ItemStack(ModItems.HOMEMADE_ALCOHOL.get(), 1));
		// A non-player entity's only drink leaves a hand stack for which m_41619_ is true, and it
		// still gets an effect.
		drinker.m_6672_(HAND);
		TestHost.tick(level, 32);
		assertTrue(drinker.m_21120_(HAND).m_41619_());
		assertTrue(drinker.m_21023_(MobEffects.f_19606_));
	}

	@Test
	void onAClientLevelNoEffectIsGiven() {
		// A client level still takes one of two drinks but gives no effect.
		Player player = drink(new ClientLevel(), 2, false);
		assertNull(player.getEffect(MobEffects.f_19617_));
		assertEquals(1, player.m_21120_(HAND).getCount());
	}
}
