// Stand-in for Minecraft 1.20.1's Inventory: up to 36 stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>();

	public boolean m_36054_(ItemStack stack) {
		return this.items.size() < 36 && this.items.add(stack);
	}
}
