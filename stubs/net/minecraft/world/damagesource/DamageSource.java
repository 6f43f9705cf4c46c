// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final LivingEntity attacker;

    /**
     * Holds just the attacker; Minecraft's also takes a damage type.
     */
    public DamageSource(LivingEntity attacker) {
        this.attacker = attacker;
    }

    public LivingEntity m_7639_() {
        return attacker;
    }
}
