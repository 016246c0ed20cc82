// Stand-in for Minecraft 1.20.1's VineBlock: a plant, never sturdy.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;

public class VineBlock extends Block {
	@SafeVarargs
	public VineBlock(int flammability, TagKey<Block>... tags) {
		super(false, flammability, tags);
	}
}
