/*
 * Declares a harmful mob effect with a fixed colour and no behaviour beyond what MobEffect
 * provides.
 */
package com.welberio.weapons_and_death.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BileSplattedEffect extends MobEffect {
    public BileSplattedEffect() {
        super(MobEffectCategory.HARMFUL, 0x52D833);
    }
}
