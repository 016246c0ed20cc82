// Stand-in for Forge 47's IForgeRegistry: values by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * A concrete class here, where Forge's IForgeRegistry is an interface.
 */
public class IForgeRegistry<T> {
	private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

	public void register(ResourceLocation id, T value) {
		if (this.values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
	}

	public Set<ResourceLocation> getKeys() {
		return this.values.keySet();
	}

	public ResourceLocation getKey(T value) {
		return this.values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
