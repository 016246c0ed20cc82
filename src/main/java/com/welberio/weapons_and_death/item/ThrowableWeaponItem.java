/*
 * Charge-then-throw item shared by throwable weapons. Holding use builds charge, and releasing it
 * on the non-client side spawns a projectile from the ProjectileFactory passed in, carrying a
 * one-item copy of the stack. Throw speed rises linearly from 1.15 to 1.95 over the first 24 ticks
 * of holding and stays at 1.95 after that.
 */
package com.welberio.weapons_and_death.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ThrowableWeaponItem extends Item {
	private static final int MAX_CHARGE_TICKS = 24;
	private static final float MIN_THROW_SPEED = 1.15f;
	private static final float MAX_THROW_SPEED = 1.95f;

	/**
	 * Builds the projectile entity, so one item class can throw any projectile type.
	 */
	private final ProjectileFactory projectileFactory;

	public ThrowableWeaponItem(ProjectileFactory projectileFactory) {
		super(new Item.Properties().m_41487_(16));
		this.projectileFactory = projectileFactory;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(stack);
	}

	@Override
	public int m_8105_(ItemStack stack) {
		// A long use time, so the use lasts until release; the release handler computes the held
		// time as 72000 minus the ticks left.
		return 72000;
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.SPEAR;
	}

	@Override
	public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (level.f_46443_) return;
		if (!(entity instanceof Player player)) return;
		if (stack.m_41619_()) return;

		// Example: released with 71988 ticks left gives 12 ticks held, charge 0.5 and speed 1.15 +
		// 0.8 * 0.5 = 1.55; holding for 24 ticks or more gives the full 1.95.
		int chargedTicks = Math.max(0, this.m_8105_(stack) - timeLeft);
		float charge = Math.min(1.0f, chargedTicks / (float) MAX_CHARGE_TICKS);
		float throwSpeed = MIN_THROW_SPEED + (MAX_THROW_SPEED - MIN_THROW_SPEED) * charge;

		ThrowableItemProjectile projectile = this.projectileFactory.create(level, player);
		// The projectile gets a one-item copy; the held stack is shrunk separately below.
		projectile.m_37446_(stack.m_255036_(1));
		// Aimed along the player's m_146909_ and m_146908_ angles at throwSpeed.
		projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0f, throwSpeed, 1.0f);
		level.m_7967_(projectile);
		// Volume 0.5, with the pitch randomised on each throw from the player's random source.
		level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5f, 0.4f / (player.m_217043_().m_188501_() * 0.4f + 0.8f));

		// Players with m_150110_().f_35937_ set keep the item.
		if (!player.m_150110_().f_35937_) {
			stack.m_41774_(1);
		}
	}

	@FunctionalInterface
	public interface ProjectileFactory {
		ThrowableItemProjectile create(Level level, LivingEntity shooter);
	}
}
