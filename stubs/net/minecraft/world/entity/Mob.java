// Stand-in for Minecraft 1.20.1's Mob: a target, target goals and a straight-line navigation.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	/**
	 * The only selector here, unlike the game's Mob, which ticks separate goal and target
	 * selectors.
	 */
	public final GoalSelector f_21346_ = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation(this);
	private LivingEntity target;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().f_46443_) return;
		this.f_21346_.tick();
		this.navigation.tick();
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	public LivingEntity m_5448_() {
		return this.target;
	}

	public PathNavigation m_21573_() {
		return this.navigation;
	}
}
