// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class CriticalHitEvent extends Event {
    private final Player player;
    private float damageModifier;
    private final boolean vanillaCritical;

    /**
     * The target is dropped, and unlike Forge's event there is no result to allow or deny the
     * critical hit.
     */
    public CriticalHitEvent(Player player, LivingEntity target, float damageModifier, boolean vanillaCritical) {
        this.player = player;
        this.damageModifier = damageModifier;
        this.vanillaCritical = vanillaCritical;
    }

    public Player getEntity() {
        return player;
    }

    public float getDamageModifier() {
        return damageModifier;
    }

    public void setDamageModifier(float damageModifier) {
        this.damageModifier = damageModifier;
    }

    public boolean isVanillaCritical() {
        return vanillaCritical;
    }
}
