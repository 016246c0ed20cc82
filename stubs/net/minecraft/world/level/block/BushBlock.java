// Stand-in for Minecraft 1.20.1's BushBlock: a plant, never sturdy.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;

public class BushBlock extends Block {
	@SafeVarargs
	public BushBlock(int flammability, TagKey<Block>... tags) {
		super(false, flammability, tags);
	}
}
