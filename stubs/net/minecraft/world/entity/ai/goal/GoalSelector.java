// Stand-in for Minecraft 1.20.1's GoalSelector: each tick stops, then starts, then ticks its goals, by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
	public final Map<Goal, Integer> goals = new LinkedHashMap<>();
	private final Set<Goal> running = new HashSet<>();

	public void m_25352_(int priority, Goal goal) {
		this.goals.put(goal, priority);
	}

	/**
	 * No flag locking: every goal that can start runs, whereas the game lets only one goal hold
	 * each flag.
	 */
	public void tick() {
		List<Goal> byPriority = this.goals.keySet().stream().sorted((a, b) -> this.goals.get(a) - this.goals.get(b)).toList();
		for (Goal goal : byPriority) {
			if (this.running.contains(goal) && !goal.m_8045_()) {
				goal.m_8041_();
				this.running.remove(goal);
			}
		}
		for (Goal goal : byPriority) {
			if (!this.running.contains(goal) && goal.m_8036_()) {
				goal.m_8056_();
				this.running.add(goal);
			}
		}
		byPriority.stream().filter(this.running::contains).forEach(Goal::m_8037_);
	}
}
