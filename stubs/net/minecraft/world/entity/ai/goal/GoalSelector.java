// Stand-in for Minecraft 1.20.1's GoalSelector: starts, ticks and stops goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
	public final Map<Goal, Integer> goals = new LinkedHashMap<>();
	private final Set<Goal> running = new HashSet<>();

	public void m_25352_(int priority, Goal goal) {
		this.goals.put(goal, priority);
	}

	public void tick() {
		this.goals.keySet().stream().sorted((a, b) -> this.goals.get(a) - this.goals.get(b)).forEach(goal -> {
			if (!this.running.contains(goal)) {
				if (goal.m_8036_()) {
					goal.m_8056_();
					this.running.add(goal);
				}
			} else if (!goal.m_8045_()) {
				goal.m_8041_();
				this.running.remove(goal);
			} else {
				goal.m_8037_();
			}
		});
	}
}
