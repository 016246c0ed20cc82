package com.welberio.weapons_and_death;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part in the tests: the mod is loaded once, as the game loads it once, and small
 * worlds are built through the stand-in.
 */
public final class TestHost {
	private static final Block STONE = new Block(true, 0);
	private static final EntityType<Mob> MOB = EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("mob");
	private static boolean loaded;

	private TestHost() {
	}

	public static synchronized void load() {
		if (!loaded) ModLoader.load(Dist.CLIENT);
		loaded = true;
	}

	/** A stone floor at y=64 from -radius to radius on x and z. */
	public static void floor(Level level, int radius) {
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) level.m_7731_(new BlockPos(x, 64, z), STONE.m_49966_(), 3);
		}
	}

	public static <T extends LivingEntity> T spawn(Level level, T entity, double x, double y, double z) {
		entity.m_6034_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	public static Mob mob(Level level, boolean undead) {
		return new Mob(MOB, level) {
			@Override
			public MobType m_6336_() {
				return undead ? MobType.f_21641_ : MobType.f_21640_;
			}
		};
	}

	public static LivingEntity living(Level level) {
		return new LivingEntity(MOB, level);
	}

	/** The player holds use for the given ticks with the item in hand, then lets go. */
	public static void throwItem(Level level, Player player, Item item, int heldTicks) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 1));
		player.useItem(InteractionHand.MAIN_HAND);
		tick(level, heldTicks);
		player.releaseUsingItem();
	}

	public static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}
}
