// Stand-in for Forge 47's RegistryObject: a registered value, there once its register is filled.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	T value;

	RegistryObject(ResourceLocation id) {
		this.id = id;
	}

	public ResourceLocation getId() {
		return this.id;
	}

	@Override
	public T get() {
		if (this.value == null) throw new NullPointerException("Registry Object not present: " + this.id);
		return this.value;
	}
}
