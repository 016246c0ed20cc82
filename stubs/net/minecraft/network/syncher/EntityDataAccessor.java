// Stand-in for Minecraft 1.20.1's EntityDataAccessor: the key of one synched value.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
}
