/*
 * Checks what undead choose to chase: a splattered entity first, then a pipe bomb, then a
 * bile-marked cloud, with BILE_EWWW drips on the splattered one. It also checks that the goal goes
 * only to undead on a server level. Finally it checks that BilePriorityTargetGoal switches targets
 * when effects end and leaves alone a target it did not set. splattered spawns a living entity at
 * z 0.5 with BILE_SPLATTED for the given ticks.
 */
package com.welberio.weapons_and_death.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welberio.weapons_and_death.TestHost;
import com.welberio.weapons_and_death.ai.BilePriorityTargetGoal;
import com.welberio.weapons_and_death.entity.BoomerBileProjectile;
import com.welberio.weapons_and_death.entity.PipeBombProjectile;
import com.welberio.weapons_and_death.registry.ModEffects;
import com.welberio.weapons_and_death.registry.ModEntityTypes;
import com.welberio.weapons_and_death.registry.ModParticles;

import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UndeadAttractionHandlerTest {
	@BeforeAll
	static void load() {
		TestHost.load();
	}

	private static LivingEntity splattered(Level level, double x, int ticks) {
		LivingEntity living = TestHost.spawn(level, TestHost.living(level), x, 65, 0.5);
		living.m_7292_(new MobEffectInstance(ModEffects.BILE_SPLATTED.get(), ticks));
		return living;
	}

	@Test
	void undeadChaseTheSplatteredThenPipeBombsThenMarkedClouds() {
		ServerLevel level = new ServerLevel();
		TestHost.floor(level, 12);
		Mob zombie = TestHost.spawn(level, TestHost.mob(level, true), 0.5, 65, 0.5);
		// An unsplattered entity sits 1 block from the zombie, nearer than the splattered one, so
		// the choice is not simply the closest.
		TestHost.spawn(level, TestHost.living(level), 1.5, 65, 0.5);
		LivingEntity splattered = splattered(level, 5.5, 400);
		TestHost.tick(level, 10);
		assertSame(splattered, zombie.m_5448_());
		// Over 10 ticks, two single drip particles appear within 0.3 of x 5.5 and between heights
		// 65 and 66.95.
		assertEquals(2, level.particles.stream().filter(p -> p.particle() == ModParticles.BILE_EWWW.get()
				&& p.count() == 1 && Math.abs(p.x() - 5.5) <= 0.3 && p.y() >= 65 && p.y() <= 66.95).count());

		splattered.m_146870_();
		AreaEffectCloud unmarked = new AreaEffectCloud(level, 2.5, 65, 0.5);
		AreaEffectCloud marked = new AreaEffectCloud(level, 4.5, 65, 0.5);
		marked.getPersistentData().m_128379_(BoomerBileProjectile.cloudMarker(), true);
		level.m_7967_(unmarked);
		level.m_7967_(marked);
		PipeBombProjectile bomb = new PipeBombProjectile(ModEntityTypes.PIPE_BOMB_PROJECTILE.get(), level);
		bomb.m_6034_(-8.5, 65, 0.5);
		// The clouds are 2 and 4 blocks away and the bomb 9, yet the bomb wins: the target is
		// cleared and the zombie walks to the bomb at speed 2.0.
		level.m_7967_(bomb);
		level.tick();
		assertNull(zombie.m_5448_());
		assertSame(bomb, zombie.m_21573_().target);
		assertEquals(2.0, zombie.m_21573_().speed);

		bomb.m_146870_();
		// Two ticks after the bomb is removed, the zombie walks to the marked cloud at speed 1.8,
		// and the nearer unmarked cloud is passed over.
		TestHost.tick(level, 2);
		assertSame(marked, zombie.m_21573_().target);
		assertEquals(1.8, zombie.m_21573_().speed);
	}

	@Test
	void onlyUndeadOnTheServerGetTheGoalAndChase() {
		ServerLevel level = new ServerLevel();
		Mob undead = TestHost.spawn(level, TestHost.mob(level, true), 0, 65, 0);
		// Takes the first entry of the goal map, so the bile goal must be that first entry, with
		// priority 0.
		Map.Entry<?, Integer> goal = undead.f_21346_.goals.entrySet().iterator().next();
		assertInstanceOf(BilePriorityTargetGoal.class, goal.getKey());
		assertEquals(0, goal.getValue());

		Mob other = TestHost.spawn(level, TestHost.mob(level, false), 1, 65, 0);
		splattered(level, 3, 400);
		level.tick();
		assertTrue(other.f_21346_.goals.isEmpty());
		assertNull(other.m_5448_());
		ClientLevel client = new ClientLevel();
		// A mob that is not undead gets no goals and no target near a splattered entity, and an
		// undead mob on a client level gets no goals.
		assertTrue(TestHost.spawn(client, TestHost.mob(client, true), 0, 65, 0).f_21346_.goals.isEmpty());
	}

	@Test
	void theGoalMovesOnWhenTheEffectEndsAndClearsOnlyItsOwnTarget() {
		ServerLevel level = new ServerLevel();
		// Not undead, so the handler leaves it alone and only the goal acts.
		Mob mob = TestHost.spawn(level, TestHost.mob(level, false), 0.5, 65, 0.5);
		mob.f_21346_.m_25352_(0, new BilePriorityTargetGoal(mob));
		LivingEntity first = splattered(level, 2.5, 10);
		// first's effect lasts 10 ticks. The goal takes the nearer first, then moves to second
		// once that effect runs out.
		LivingEntity second = splattered(level, 6.5, 400);
		level.tick();
		assertSame(first, mob.m_5448_());
		TestHost.tick(level, 10);
		assertSame(second, mob.m_5448_());
		second.m_146870_();
		level.tick();
		// Removing the goal's own target clears it.
		assertNull(mob.m_5448_());

		LivingEntity third = splattered(level, 3.5, 400);
		level.tick();
		assertSame(third, mob.m_5448_());
		LivingEntity chosenElsewhere = TestHost.spawn(level, TestHost.living(level), 4.5, 65, 0.5);
		// A target set through m_6710_, not by the goal, stays after the goal's own earlier target
		// is removed.
		mob.m_6710_(chosenElsewhere);
		third.m_146870_();
		level.tick();
		assertSame(chosenElsewhere, mob.m_5448_());
	}
}
