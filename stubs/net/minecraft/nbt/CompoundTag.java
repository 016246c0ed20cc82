// Stand-in for Minecraft 1.20.1's CompoundTag: named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void m_128379_(String key, boolean value) {
		this.values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return Boolean.TRUE.equals(this.values.get(key));
	}
}
