// Stand-in for Minecraft 1.20.1's Blocks: air, fire and the two glass blocks.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block f_50016_ = new Block(false, 0);
	public static final Block f_50083_ = new FireBlock();
	public static final Block f_50058_ = new Block(true, 0);
	public static final Block f_50212_ = new Block(true, 0);
}
