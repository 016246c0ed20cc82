// Stand-in for Minecraft 1.20.1's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	/** The glass-break sound. */
	public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "glass_break"));
	/** The throw sound. */
	public static final SoundEvent f_12473_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "throw"));
}
