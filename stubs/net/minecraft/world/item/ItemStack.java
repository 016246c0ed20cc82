// Stand-in for Minecraft 1.20.1's ItemStack: an item and a count.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * On an empty stack this can give null; the game's gives air.
	 */
	public Item getItem() {
		return this.item;
	}

	public int getCount() {
		return this.count;
	}

	public boolean m_41619_() {
		return this.item == null || this.count <= 0;
	}

	public void m_41774_(int amount) {
		this.count -= amount;
	}

	public ItemStack m_255036_(int count) {
		return new ItemStack(this.item, count);
	}
}
