// Stand-in for Minecraft 1.20.1's BlockTags: the plant tags the mod reads.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> f_13035_ = new TagKey<>();
	public static final TagKey<Block> f_13041_ = new TagKey<>();
	public static final TagKey<Block> f_13104_ = new TagKey<>();
	public static final TagKey<Block> f_13073_ = new TagKey<>();
	public static final TagKey<Block> f_278411_ = new TagKey<>();
}
