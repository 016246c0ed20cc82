// Stand-in for Minecraft 1.20.1's InteractionResultHolder: what using an item leaves in the hand.
package net.minecraft.world;

public record InteractionResultHolder<T>(T object) {
	public static <T> InteractionResultHolder<T> m_19096_(T object) {
		return new InteractionResultHolder<>(object);
	}
}
