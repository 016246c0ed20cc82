// Stand-in for Forge 47's IEventBus: calls each handler whose parameter takes the posted event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A concrete class here, where Forge's IEventBus is an interface.
 */
public class IEventBus {
	private final List<Listener<?>> listeners = new ArrayList<>();

	/** Registers the static @SubscribeEvent methods of a class. */
	public void register(Class<?> target) {
		for (Method method : target.getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
			this.addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			});
		}
	}

	public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
		this.listeners.add(new Listener<>(type, listener));
	}

	public boolean post(Event event) {
		for (Listener<?> listener : List.copyOf(this.listeners)) listener.accept(event);
		// Always false, where Forge returns whether a cancelable event was canceled.
		return false;
	}

	private record Listener<T extends Event>(Class<T> type, Consumer<T> consumer) {
		void accept(Event event) {
			if (this.type.isInstance(event)) this.consumer.accept(this.type.cast(event));
		}
	}
}
