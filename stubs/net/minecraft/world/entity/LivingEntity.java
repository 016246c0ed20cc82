// Stand-in for Minecraft 1.20.1's LivingEntity: effects, fire ticks, hands and the use of a held item.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private ItemStack useItem = ItemStack.f_41583_;
	private InteractionHand usedHand;
	private int useItemRemaining;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
		super.m_8119_();
		this.effects.values().removeIf(effect -> !effect.tick());
		if (this.remainingFireTicks > 0) this.remainingFireTicks--;
		// Completes the use even if the hand now holds a different stack; the game stops the use
		// when the held stack changes.
		if (!this.useItem.m_41619_() && --this.useItemRemaining == 0) {
			ItemStack used = this.useItem;
			this.useItem = ItemStack.f_41583_;
			this.setItemInHand(this.usedHand, used.getItem().m_5922_(used, this.m_9236_(), this));
		}
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public boolean m_21023_(MobEffect effect) {
		return this.effects.containsKey(effect);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return this.effects.get(effect);
	}

	/**
	 * Replaces any instance of the same effect and always returns true; the game merges with a
	 * running effect and can refuse it.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		this.effects.put(effect.getEffect(), effect);
		return true;
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return this.hands.getOrDefault(hand, ItemStack.f_41583_);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		this.hands.put(hand, stack);
	}

	public void m_6672_(InteractionHand hand) {
		ItemStack stack = this.m_21120_(hand);
		if (stack.m_41619_() || !this.useItem.m_41619_()) return;
		this.useItem = stack;
		this.usedHand = hand;
		this.useItemRemaining = stack.getItem().m_8105_(stack);
	}

	public boolean isUsingItem() {
		return !this.useItem.m_41619_();
	}

	/** Letting go early hands the item the ticks that were left. */
	public void releaseUsingItem() {
		if (this.useItem.m_41619_()) return;
		ItemStack used = this.useItem;
		this.useItem = ItemStack.f_41583_;
		used.getItem().m_5551_(used, this.m_9236_(), this, this.useItemRemaining);
	}
}
