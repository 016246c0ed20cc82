/*
 * Throws a molotov from a player at (0.5, 65, 0.5) facing +z and checks what it burns. The checks
 * cover the impact sound and particles, a 20-tick life after igniting, the fire patch on a floor,
 * a smaller patch when a living entity is hit, plants cleared while LEAVES-tagged blocks stay, and
 * fire climbing a wall or sitting under a ceiling. throwUntilIgnited is the shared setup, and
 * fires reads fire positions from the level's block map.
 */
package com.welberio.weapons_and_death.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberio.weapons_and_death.TestHost;
import com.welberio.weapons_and_death.registry.ModItems;
import com.welberio.weapons_and_death.registry.ModParticles;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MolotovProjectileTest {
	private static final Block PLANKS = new Block(true, 20);
	/**
	 * LEAVES carries the tag f_13035_, and a block with it must outlast the fire, unlike the bush
	 * and the f_13041_-tagged block.
	 */
	private static final Block LEAVES = new Block(true, 30, BlockTags.f_13035_);

	@BeforeAll
	static void load() {
		TestHost.load();
	}

	/** A player at (0.5, 65, 0.5) throws at the given pitch, facing +z; ticks until it ignites. */
	private static MolotovProjectile throwUntilIgnited(ServerLevel level, float xRot) {
		Player player = TestHost.spawn(level, new Player(level), 0.5, 65, 0.5);
		player.setRot(0.0F, xRot);
		TestHost.throwItem(level, player, ModItems.MOLOTOV.get(), 0);
		MolotovProjectile molotov = level.m_45976_(MolotovProjectile.class, new AABB(-9, 0, -9, 9, 99, 9)).get(0);
		// Invisibility is the sign of ignition. 40 ticks is the cap, and the assert fails the
		// setup if ignition never comes.
		for (int i = 0; i < 40 && !molotov.isInvisible(); i++) level.tick();
		assertTrue(molotov.isInvisible());
		return molotov;
	}

	private static List<BlockPos> fires(ServerLevel level) {
		return level.getBlocks().entrySet().stream().filter(e -> e.getValue().m_60713_(Blocks.f_50083_)).map(Map.Entry::getKey).toList();
	}

	@Test
	void aMolotovOnTheFloorSpreadsSupportedFireAndIsGoneAfterTwentyTicks() {
		ServerLevel level = new ServerLevel();
		TestHost.floor(level, 9);
		// Pitch 45 sends it down at the floor ahead, and it comes to rest at y 65, just above the
		// floor blocks at 64.
		MolotovProjectile molotov = throwUntilIgnited(level, 45.0F);
		BlockPos center = molotov.m_20183_();
		assertEquals(65, center.y());
		assertTrue(molotov.m_7846_().m_41619_());
		assertSame(SoundEvents.f_11983_, level.sounds.get(level.sounds.size() - 1).sound());
		// The impact leaves 14 block-particle calls and 20 fall particles.
		assertEquals(14, level.particles.stream().filter(p -> p.particle() instanceof BlockParticleOption).count());
		assertEquals(20, level.particles.stream().filter(p -> p.particle() == ModParticles.MOLOTOV_IMPACT_FALL.get()).count());

		TestHost.tick(level, 19);
		assertTrue(molotov.m_6084_());
		// It lives 19 more ticks and is removed on the 20th, and only then is the fire read.
		level.tick();
		assertFalse(molotov.m_6084_());
		List<BlockPos> fires = fires(level);
		assertEquals(18, fires.size());
		for (BlockPos fire : fires) {
			assertEquals(65, fire.y());
			// All 18 fires are at y 65, within −3..+2 of the centre on x and z. That is a 6 by 6
			// square of 36 cells, one step longer on the negative side, and 18 of its cells burn.
			assertTrue(fire.x() - center.x() >= -3 && fire.x() - center.x() <= 2 && fire.z() - center.z() >= -3 && fire.z() - center.z() <= 2);
		}
	}

	@Test
	void aHitLivingEntityBurnsAndTheFireKeepsToTheSmallerArea() {
		ServerLevel level = new ServerLevel();
		TestHost.floor(level, 9);
		LivingEntity target = TestHost.spawn(level, TestHost.living(level), 0.5, 65, 3.5);
		throwUntilIgnited(level, 0.0F);
		// A flat throw meets the target at (0.5, 65, 3.5) before reaching the floor. The target
		// gets 120 fire ticks, and the impact shows 20 burst particles.
		assertEquals(120, target.getRemainingFireTicks());
		assertEquals(20, level.particles.stream().filter(p -> p.particle() == ModParticles.MOLOTOV_IMPACT_BURST.get()).count());

		TestHost.tick(level, 20);
		assertFalse(fires(level).isEmpty());
		for (BlockPos fire : fires(level)) {
			// Here the patch stays within x −2..1 and z 1..4, a 4 by 4 area, against 6 by 6 on a
			// bare floor.
			assertTrue(fire.x() >= -2 && fire.x() <= 1 && fire.z() >= 1 && fire.z() <= 4 && fire.y() == 65);
		}
	}

	@Test
	void vegetationBurnsAwayButLeavesTaggedBlocksStand() {
		ServerLevel level = new ServerLevel();
		TestHost.floor(level, 9);
		BushBlock grass = new BushBlock(60);
		level.m_7731_(new BlockPos(0, 65, 0), grass.m_49966_(), 3);
		BlockPos flower = new BlockPos(1, 65, 1);
		// A grass bush sits right below a straight-down throw, and a block built with false and
		// tagged f_13041_ sits diagonally beside it.
		level.m_7731_(flower, new Block(false, 60, BlockTags.f_13041_).m_49966_(), 3);
		throwUntilIgnited(level, 90.0F);
		TestHost.tick(level, 20);
		assertFalse(level.m_8055_(new BlockPos(0, 65, 0)).m_60713_(grass));
		// After 20 ticks neither of them remains.
		assertFalse(level.m_8055_(flower).m_204336_(BlockTags.f_13041_));

		ServerLevel leafy = new ServerLevel();
		TestHost.floor(leafy, 9);
		leafy.m_7731_(new BlockPos(0, 65, 0), LEAVES.m_49966_(), 3);
		throwUntilIgnited(leafy, 90.0F);
		TestHost.tick(leafy, 20);
		// Under the same throw the LEAVES block stays, while fire still appears nearby.
		assertTrue(leafy.m_8055_(new BlockPos(0, 65, 0)).m_60713_(LEAVES));
		assertFalse(fires(leafy).isEmpty());
	}

	@Test
	void fireClimbsAFlammableWallOnlyWithinTheBandAndFlagsItsSupport() {
		ServerLevel level = new ServerLevel();
		// A plank column at x 0, z 3 from y 55 to 74 with no floor, so the flat throw strikes its
		// face.
		for (int y = 55; y < 75; y++) level.m_7731_(new BlockPos(0, y, 3), PLANKS.m_49966_(), 3);
		MolotovProjectile molotov = throwUntilIgnited(level, 0.0F);
		// Its m_20183_ position has y 66, one above the player's standing height.
		assertEquals(66, molotov.m_20183_().y());
		TestHost.tick(level, 20);

		// Fire climbs the face it hit, from 3 below the centre to 1 above, and no further.
		List<BlockPos> fires = fires(level);
		assertEquals(5, fires.size());
		for (BlockPos fire : fires) {
			// Each fire has f_53411_ set and both f_53409_ and f_53413_ clear.
			assertTrue(fire.x() == 0 && fire.z() == 2 && fire.y() >= 63 && fire.y() <= 67);
			BlockState state = level.m_8055_(fire);
			assertTrue(state.getValue(FireBlock.f_53411_));
			assertFalse(state.getValue(FireBlock.f_53409_) || state.getValue(FireBlock.f_53413_));
		}

		ServerLevel ceiling = new ServerLevel();
		// A single plank block at (0, 66, 3), with nothing below it.
		ceiling.m_7731_(new BlockPos(0, 66, 3), PLANKS.m_49966_(), 3);
		throwUntilIgnited(ceiling, 0.0F);
		TestHost.tick(ceiling, 20);
		// The fire right under the plank, at y 65, sets f_53413_, and six fires are placed in all.
		assertTrue(ceiling.m_8055_(new BlockPos(0, 65, 3)).getValue(FireBlock.f_53413_));
		assertEquals(6, fires(ceiling).size());
	}
}
