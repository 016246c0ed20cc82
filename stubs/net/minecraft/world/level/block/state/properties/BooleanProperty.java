// Stand-in for Minecraft 1.20.1's BooleanProperty: a named flag of a block state.
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String name) {
}
