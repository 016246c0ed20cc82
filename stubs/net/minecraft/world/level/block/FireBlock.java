// Stand-in for Minecraft 1.20.1's FireBlock: its side flags.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FireBlock extends Block {
	public static final BooleanProperty f_53409_ = new BooleanProperty("north");
	public static final BooleanProperty f_53410_ = new BooleanProperty("east");
	public static final BooleanProperty f_53411_ = new BooleanProperty("south");
	public static final BooleanProperty f_53412_ = new BooleanProperty("west");
	public static final BooleanProperty f_53413_ = new BooleanProperty("up");

	/**
	 * No ticking here: this fire never ages, spreads or burns out.
	 */
	public FireBlock() {
		super(false, 0);
	}
}
