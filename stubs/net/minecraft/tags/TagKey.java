// Stand-in for Minecraft 1.20.1's TagKey: a tag, known by identity.
package net.minecraft.tags;

public final class TagKey<T> {
}
