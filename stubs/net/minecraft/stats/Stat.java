// Stand-in for Minecraft 1.20.1's Stat: one counter, known by identity.
package net.minecraft.stats;

public final class Stat<T> {
}
