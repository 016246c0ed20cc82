/*
 * A drinkable item: use starts a 32-tick drink, and when the drink finishes three MobEffects are
 * applied for 2400 ticks each on the non-client side before one item is consumed. Players also get
 * their use statistic raised and, unless m_150110_().f_35937_ is set, an empty glass bottle back;
 * other entities only lose one item.
 */
package com.welberio.weapons_and_death.item;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class HomemadeAlcoholItem extends Item {
	private static final int DRINK_DURATION_TICKS = 32;
	/**
	 * 20 * 120 = 2400 ticks.
	 */
	private static final int EFFECT_DURATION_TICKS = 20 * 120;

	public HomemadeAlcoholItem(Properties properties) {
		super(properties);
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.DRINK;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return DRINK_DURATION_TICKS;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// Only starts the use; effects and consumption happen in m_5922_ when the drink completes.
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (!level.f_46443_) {
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, EFFECT_DURATION_TICKS));
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, EFFECT_DURATION_TICKS));
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, EFFECT_DURATION_TICKS));
		}

		if (entity instanceof Player player) {
			player.m_36246_(Stats.f_12982_.m_12902_(this));
			// With this flag set the stack comes back untouched, so nothing is consumed and no
			// bottle is given.
			if (player.m_150110_().f_35937_) return stack;

			stack.m_41774_(1);
			ItemStack emptyBottle = new ItemStack(Items.f_42590_);
			// Drinking the last item returns the bottle in place of the emptied stack.
			if (stack.m_41619_()) {
				return emptyBottle;
			}
			// Otherwise the bottle goes into the inventory, or is dropped at the player when it
			// can't be added there.
			if (!player.m_150109_().m_36054_(emptyBottle)) {
				player.m_36176_(emptyBottle, false);
			}
			return stack;
		}

		stack.m_41774_(1);
		return stack;
	}
}
