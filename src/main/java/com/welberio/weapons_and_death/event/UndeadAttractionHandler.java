/*
 * Forge event hooks that steer mobs of MobType.f_21641_ toward lures on the non-client side. When
 * such a mob joins a level it gets a BilePriorityTargetGoal at priority 0. On each living tick it
 * then takes one lure in a fixed order: the nearest bile-splatted entity within 32 becomes its
 * target, otherwise it paths to the nearest live pipe bomb within 30, otherwise to the nearest
 * marked bile cloud within 20. Every living entity carrying the bile effect also sheds a particle
 * whenever its f_19797_ is a multiple of 5.
 */
package com.welberio.weapons_and_death.event;

import com.welberio.weapons_and_death.ai.BilePriorityTargetGoal;
import com.welberio.weapons_and_death.entity.BoomerBileProjectile;
import com.welberio.weapons_and_death.entity.PipeBombProjectile;
import com.welberio.weapons_and_death.registry.ModEffects;
import com.welberio.weapons_and_death.registry.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "left_for_throwables", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class UndeadAttractionHandler {
	private UndeadAttractionHandler() {
	}

	@SubscribeEvent
	public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
		if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Mob mob)) return;
		if (mob.m_6336_() == MobType.f_21641_) {
			// Priority 0 places this goal ahead of goals added with larger numbers.
			mob.f_21346_.m_25352_(0, new BilePriorityTargetGoal(mob));
		}
	}

	@SubscribeEvent
	public static void onUndeadTick(LivingEvent.LivingTickEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().f_46443_) return;

		// Particles apply to any living entity, before the mob-type filter below.
		if (entity.m_21023_(ModEffects.BILE_SPLATTED.get()) && entity.f_19797_ % 5 == 0 && entity.m_9236_() instanceof ServerLevel serverLevel) {
			// Random point within the entity's width around its x and z, and anywhere up its
			// height.
			double x = entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();
			double y = entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_();
			double z = entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5) * entity.m_20205_();
			serverLevel.m_8767_(ModParticles.BILE_EWWW.get(), x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
		}

		if (!(entity instanceof Mob mob) || mob.m_6336_() != MobType.f_21641_) return;

		// A bile-splatted entity outranks both lures: it is set as the target and the early return
		// leaves the pipe bomb and the cloud unchecked.
		LivingEntity bileTarget = findNearestBileTarget(mob, 32.0);
		if (bileTarget != null) {
			mob.m_6710_(bileTarget);
			return;
		}

		// The 900 limit is 30 squared, matching the box inflated by 30; only live bombs count and
		// the nearest wins.
		PipeBombProjectile pipeBomb = mob.m_9236_().m_6443_(
				PipeBombProjectile.class,
				mob.m_20191_().m_82400_(30.0),
				bomb -> bomb.m_6084_() && bomb.m_20280_(mob) <= 900.0
		).stream().min((first, second) -> Double.compare(first.m_20280_(mob), second.m_20280_(mob))).orElse(null);

		if (pipeBomb != null) {
			moveUndeadToward(mob, pipeBomb, 2.0);
			return;
		}

		// Only clouds whose persistent data has the BoomerBileProjectile marker set to true count;
		// 400 is 20 squared, matching the box inflated by 20.
		AreaEffectCloud lureCloud = mob.m_9236_().m_6443_(
				AreaEffectCloud.class,
				mob.m_20191_().m_82400_(20.0),
				cloud -> cloud.getPersistentData().m_128471_(BoomerBileProjectile.cloudMarker()) && cloud.m_6084_() && cloud.m_20280_(mob) <= 400.0
		).stream().min((first, second) -> Double.compare(first.m_20280_(mob), second.m_20280_(mob))).orElse(null);
		if (lureCloud != null) {
			moveUndeadToward(mob, lureCloud, 1.8);
		}
	}

	/**
	 * Searches a box inflated by range and leaves out the searching mob, so a splatted mob does
	 * not pick itself.
	 */
	private static LivingEntity findNearestBileTarget(Mob mob, double range) {
		return mob.m_9236_().m_6443_(
				LivingEntity.class,
				mob.m_20191_().m_82400_(range),
				entity -> entity != mob && entity.m_6084_() && entity.m_21023_(ModEffects.BILE_SPLATTED.get())
		).stream().min((first, second) -> Double.compare(first.m_20280_(mob), second.m_20280_(mob))).orElse(null);
	}

	private static void moveUndeadToward(Mob mob, Entity lure, double speed) {
		// The target is cleared first so an existing target doesn't pull the mob away from the
		// lure.
		mob.m_6710_(null);
		PathNavigation navigation = mob.m_21573_();
		// Paths again when navigation reports m_26571_ or on every 10th f_19797_, so a moving bomb
		// is followed without starting a new path on every call.
		if (navigation.m_26571_() || mob.f_19797_ % 10 == 0) {
			navigation.m_5624_(lure, speed);
		}
	}
}
