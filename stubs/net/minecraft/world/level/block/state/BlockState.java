// Stand-in for Minecraft 1.20.1's BlockState: a block and its flags.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class BlockState {
	private final Block block;
	private final Map<BooleanProperty, Boolean> values;

	public BlockState(Block block) {
		this(block, Map.of());
	}

	private BlockState(Block block, Map<BooleanProperty, Boolean> values) {
		this.block = block;
		this.values = values;
	}

	public Block m_60734_() {
		return this.block;
	}

	public boolean m_60795_() {
		return this.block == Blocks.f_50016_;
	}

	public boolean m_60713_(Block block) {
		return this.block == block;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return this.block.hasTag(tag);
	}

	/**
	 * Ignores position and face; the game checks the block's shape on that face.
	 */
	public boolean m_60783_(Level level, BlockPos pos, Direction face) {
		return this.block.isSturdy();
	}

	public int getFlammability(Level level, BlockPos pos, Direction face) {
		return this.block.getFlammability();
	}

	public BlockState m_61124_(BooleanProperty property, boolean value) {
		Map<BooleanProperty, Boolean> changed = new HashMap<>(this.values);
		changed.put(property, value);
		return new BlockState(this.block, changed);
	}

	/**
	 * Gives false for any flag not set; the game throws for a property the block lacks.
	 */
	public boolean getValue(BooleanProperty property) {
		return this.values.getOrDefault(property, false);
	}

}
