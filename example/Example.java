/*
 * Loads the mod as a client, lays a stone floor at y=64 over x −12..12 and z −4..24, and places a
 * player at (0.5, 65, 0.5), an undead zombie and a villager. It then runs four scenes in order and
 * prints what the mod's code produced. All scenes share one level and one clock, so each starts
 * from what the last left behind: the bile scene relies on the zombie placed here, and the
 * pipe-bomb scene first waits out the bile's leftovers. Time moves forward only through throwItem
 * and tick.
 */
import com.welberio.weapons_and_death.registry.ModEffects;
import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModSounds;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host's part: loads the mod as a client, builds a small world through the stand-in in
 * stubs/, and lets a player drink and throw. Everything printed is worked out by the mod's code.
 */
public class Example {
	public static void main(String[] args) {
		ModLoader.load(Dist.CLIENT);
		ServerLevel level = new ServerLevel();
		Block stone = new Block(true, 0);
		for (int x = -12; x <= 12; x++) {
			for (int z = -4; z <= 24; z++) level.m_7731_(new BlockPos(x, 64, z), stone.m_49966_(), 3);
		}
		Player player = new Player(level);
		player.m_6034_(0.5, 65, 0.5);
		level.m_7967_(player);
		// The zombie's type gets a 0.6 by 1.95 box, and m_6336_ returns f_21641_, the value
		// TestHost.mob returns when undead is true.
		EntityType<Mob> zombieType = EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");
		Mob zombie = new Mob(zombieType, level) {
			@Override
			public MobType m_6336_() {
				return MobType.f_21641_;
			}
		};
		zombie.m_6034_(8.5, 65, 16.5);
		level.m_7967_(zombie);
		LivingEntity villager = new LivingEntity(EntityType.Builder.<LivingEntity>m_20704_(LivingEntity::new, MobCategory.MISC).m_20712_("villager"), level);
		level.m_7967_(villager);

		System.out.println("== Homemade alcohol ==");
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.HOMEMADE_ALCOHOL.get(), 2));
		player.useItem(InteractionHand.MAIN_HAND);
		// After 32 ticks with use held, the printout reads three effect durations off the player,
		// the count left from the stack of 2, and the size of the inventory's item list.
		tick(level, 32);
		System.out.printf("nausea %d, absorption %d, resistance %d ticks left; %d alcohol in hand, bottles in inventory: %d%n",
				player.getEffect(MobEffects.f_19604_).getDuration(), player.getEffect(MobEffects.f_19617_).getDuration(),
				player.getEffect(MobEffects.f_19606_).getDuration(), player.m_21120_(InteractionHand.MAIN_HAND).getCount(),
				player.m_150109_().items.size());

		System.out.println("== Molotov ==");
		// Pitch 0 with yaw 0 throws level along +z after 24 ticks of holding. The 40 ticks that
		// follow give the molotov time to land before fire positions are read straight off the
		// block map.
		throwItem(level, player, ModItems.MOLOTOV.get(), 0.0F, 24);
		tick(level, 40);
		List<BlockPos> fires = level.getBlocks().entrySet().stream()
				.filter(entry -> entry.getValue().m_60713_(Blocks.f_50083_)).map(Map.Entry::getKey).toList();
		System.out.println(fires.size() + " fire blocks: " + fires);

		System.out.println("== Boomer bile ==");
		// The villager is moved into the flat throw's path down +z, between the player and the
		// zombie at (8.5, 65, 16.5).
		villager.m_6034_(1.5, 65, 15.5);
		throwItem(level, player, ModItems.BOOMER_BILE.get(), 0.0F, 24);
		tick(level, 20);
		// Each living entity the query returns around the villager is reported as splattered or
		// clean by the BILE_SPLATTED effect.
		for (LivingEntity living : level.m_45976_(LivingEntity.class, villager.m_20191_().m_82400_(40))) {
			System.out.println(living + (living.m_21023_(ModEffects.BILE_SPLATTED.get()) ? " is splattered" : " is clean"));
		}
		System.out.println("zombie targets " + zombie.m_5448_());
		villager.m_146870_();
		// One tick after the villager is removed, the printout shows what the zombie chases once
		// no splattered entity remains, such as the bile's marked cloud.
		tick(level, 1);
		System.out.println("with the villager gone, zombie targets " + zombie.m_5448_() + " and walks to "
				+ zombie.m_21573_().target + " at speed " + zombie.m_21573_().speed);
		// These 400 ticks outlast the bile cloud's 400-tick life, so nothing from the bile scene
		// competes with the pipe bomb.
		tick(level, 400);

		System.out.println("== Pipe bomb ==");
		// Sound and block counts taken before the throw let the new beeps be cut from the sound
		// list and the block total be compared after the explosion.
		int sounds = level.sounds.size();
		int blocks = level.getBlocks().size();
		// Pitch −10 tilts the throw upward, and 12 ticks of holding come before the release.
		// thrownAt is read after release, so beep and explosion ticks count from there.
		throwItem(level, player, ModItems.PIPE_BOMB.get(), -10.0F, 12);
		long thrownAt = level.m_46467_();
		tick(level, 2);
		// Printed two ticks after release, while the bomb's fuse is still running.
		System.out.println("zombie walks to " + zombie.m_21573_().target + " at speed " + zombie.m_21573_().speed);
		// 130 more ticks carry past the 120-tick fuse, so the beep list and the explosion are
		// complete when printed.
		tick(level, 130);
		StringBuilder beeps = new StringBuilder("beeps at ticks:");
		level.sounds.subList(sounds, level.sounds.size()).stream().filter(sound -> sound.sound() == ModSounds.PIPE_BOMB_BEEP.get())
				.forEach(sound -> beeps.append(' ').append(sound.gameTime() - thrownAt));
		System.out.println(beeps);
		level.explosions.forEach(explosion -> System.out.printf("explosion at (%.2f, %.2f, %.2f), power %.1f, %s, tick %d; blocks: %d before, %d after%n",
				explosion.x(), explosion.y(), explosion.z(), explosion.power(), explosion.interaction(),
				explosion.gameTime() - thrownAt, blocks, level.getBlocks().size()));
	}

	/** Holds the use button for the given ticks, then lets go. */
	private static void throwItem(ServerLevel level, Player player, Item item, float xRot, int heldTicks) {
		// Yaw 0 and the given pitch set the throw's direction before the item is put in hand.
		player.setRot(0.0F, xRot);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 1));
		player.useItem(InteractionHand.MAIN_HAND);
		tick(level, heldTicks);
		player.releaseUsingItem();
	}

	private static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}
}
