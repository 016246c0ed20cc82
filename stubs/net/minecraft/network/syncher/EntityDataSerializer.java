// Stand-in for Minecraft 1.20.1's EntityDataSerializer: names a synched value's type.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
