/*
 * Makes a mob target the nearest other living entity within reach that passes m_6084_ and carries
 * the BILE_SPLATTED effect. m_8036_ searches for a candidate into chosenTarget, which the other
 * methods share. m_8056_ hands it to the mob through m_6710_. m_8037_ searches again whenever the
 * candidate stops qualifying. m_8045_ keeps the goal running while the candidate stays valid and
 * within 32 blocks, and m_8041_ releases it.
 */
package com.welberio.weapons_and_death.ai;

import com.welberio.weapons_and_death.registry.ModEffects;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class BilePriorityTargetGoal extends Goal {
	private static final double SEARCH_RANGE = 32.0D;

	private final Mob mob;
	private LivingEntity chosenTarget;

	public BilePriorityTargetGoal(Mob mob) {
		this.mob = mob;
		// Claims only the TARGET flag, so this goal competes with other targeting goals rather
		// than with movement goals.
		this.m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		this.chosenTarget = this.findNearestBileTarget();
		return this.chosenTarget != null;
	}

	@Override
	public boolean m_8045_() {
		// The search box and this range test differ in shape: an entity 30 blocks away on both x
		// and z lies inside the 32-block box, yet its squared distance of 1800 exceeds 1024, so it
		// can be picked and then dropped here.
		return this.chosenTarget != null
				&& this.chosenTarget.m_6084_()
				&& this.chosenTarget.m_21023_(ModEffects.BILE_SPLATTED.get())
				&& this.mob.m_20280_(this.chosenTarget) <= SEARCH_RANGE * SEARCH_RANGE;
	}

	@Override
	public void m_8056_() {
		this.mob.m_6710_(this.chosenTarget);
	}

	@Override
	public void m_8037_() {
		if (this.chosenTarget == null
				|| !this.chosenTarget.m_6084_()
				|| !this.chosenTarget.m_21023_(ModEffects.BILE_SPLATTED.get())) {
			this.chosenTarget = this.findNearestBileTarget();
		}

		// Calls m_6710_ only when the mob's target differs, so a steady target isn't reassigned
		// every tick.
		if (this.chosenTarget != null && this.mob.m_5448_() != this.chosenTarget) {
			this.mob.m_6710_(this.chosenTarget);
		}
	}

	@Override
	public void m_8041_() {
		// Clears the mob's target only if it is still this goal's choice, leaving a target set by
		// another goal in place.
		if (this.mob.m_5448_() == this.chosenTarget) {
			this.mob.m_6710_(null);
		}
		this.chosenTarget = null;
	}

	private LivingEntity findNearestBileTarget() {
		AABB searchArea = this.mob.m_20191_().m_82400_(SEARCH_RANGE);
		return this.mob.m_9236_().m_6443_(
						LivingEntity.class,
						searchArea,
						entity -> entity != this.mob
								&& entity.m_6084_()
								&& entity.m_21023_(ModEffects.BILE_SPLATTED.get()))
				.stream()
				.min(Comparator.comparingDouble(this.mob::m_20280_))
				.orElse(null);
	}
}
