// Stand-in for Minecraft 1.20.1's StatType: one stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public final class StatType<T> {
	private final Map<T, Stat<T>> stats = new HashMap<>();

	public Stat<T> m_12902_(T value) {
		return this.stats.computeIfAbsent(value, v -> new Stat<>());
	}
}
