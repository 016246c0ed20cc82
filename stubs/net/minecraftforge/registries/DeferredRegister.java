// Stand-in for Forge 47's DeferredRegister: builds and registers its entries when RegisterEvent comes.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	/**
	 * A repeated name is not caught here but only when the registry rejects the id; Forge throws
	 * at once.
	 */
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
		RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(this.modid, name));
		this.entries.put(object, factory);
		return object;
	}

	public void register(IEventBus bus) {
		// Fills on every RegisterEvent, as this stub's event has no registry key to match.
		bus.addListener(RegisterEvent.class, event -> this.addEntries());
	}

	@SuppressWarnings("unchecked")
	private void addEntries() {
		this.entries.forEach((object, factory) -> {
			T value = factory.get();
			this.registry.register(object.getId(), value);
			((RegistryObject<T>) object).value = value;
		});
	}
}
