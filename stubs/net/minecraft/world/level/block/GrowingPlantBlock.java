// Stand-in for Minecraft 1.20.1's GrowingPlantBlock: a plant, never sturdy.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;

public class GrowingPlantBlock extends Block {
	@SafeVarargs
	public GrowingPlantBlock(int flammability, TagKey<Block>... tags) {
		super(false, flammability, tags);
	}
}
