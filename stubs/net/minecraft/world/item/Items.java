// Stand-in for Minecraft 1.20.1's Items: the glass bottle.
package net.minecraft.world.item;

public final class Items {
	public static final Item f_42590_ = new Item(new Item.Properties());
}
