// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;

    protected PlayerInteractEvent(Player player, InteractionHand hand) {
        this.player = player;
        this.hand = hand;
    }

    public Player getEntity() {
        return player;
    }

    /**
     * Reads the player's one held stack, as the player stub ignores the hand.
     */
    public ItemStack getItemStack() {
        return player.m_21120_(hand);
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final LivingEntity target;

        /**
         * Forge's event can be cancelled; this one cannot.
         */
        public EntityInteract(Player player, InteractionHand hand, LivingEntity target) {
            super(player, hand);
            this.target = target;
        }

        public LivingEntity getTarget() {
            return target;
        }
    }
}
