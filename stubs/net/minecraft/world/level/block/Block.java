// Stand-in for Minecraft 1.20.1's Block: whether its faces are sturdy, how well it burns, its tags.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final boolean sturdy;
	private final int flammability;
	private final Set<TagKey<Block>> tags;
	private final BlockState defaultState = new BlockState(this);

	@SafeVarargs
	public Block(boolean sturdy, int flammability, TagKey<Block>... tags) {
		this.sturdy = sturdy;
		this.flammability = flammability;
		// Tags are fixed here; the game loads block tags from data packs.
		this.tags = Set.of(tags);
	}

	public BlockState m_49966_() {
		return this.defaultState;
	}

	public boolean isSturdy() {
		return this.sturdy;
	}

	public int getFlammability() {
		return this.flammability;
	}

	public boolean hasTag(TagKey<Block> tag) {
		return this.tags.contains(tag);
	}
}
