package com.example.jewelrymod.setup;

import com.example.jewelrymod.item.KouliangBinglinglingItem;
import com.example.jewelrymod.item.ModItems;
import com.example.jewelrymod.item.SaviorMingItem;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Forge bus handlers that call the items' static hooks.
 */
public class ForgeEventHandlers {
    /**
     * A kill counts when the killer is a server player who wears the growth charm.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player
                && findCurio(player, ModItems.KOULIANG_BINGLINGLING.get()).isPresent()) {
            KouliangBinglinglingItem.onKillWithItem(player);
        }
    }

    /**
     * The growth bonuses are permanent: every server player gets them, worn or not.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            KouliangBinglinglingItem.applyPermanentBonuses(event.player);
        }
    }

    /**
     * A golden apple fed to a zombie villager under Weakness is a cure, which the worn savior charm counts.
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_() || !(event.getTarget() instanceof ZombieVillager villager)) return;
        if (!event.getItemStack().m_150930_(Items.f_42436_) || !villager.m_21023_(MobEffects.f_19613_)) return;
        findCurio(player, ModItems.SAVIOR_MING.get()).ifPresent(stack -> {
            SaviorMingItem.incrementCures(stack);
            SaviorMingItem.grantCureRewards(player);
        });
    }

    /**
     * Crit damage is in percentage points of the multiplier.
     */
    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        if (!event.isVanillaCritical()) return;
        AttributeInstance critDamage = event.getEntity().m_21051_(ModAttributes.CRIT_DAMAGE.get());
        if (critDamage != null) {
            event.setDamageModifier(event.getDamageModifier() + (float) (critDamage.m_22135_() / 100.0D));
        }
    }

    private static Optional<ItemStack> findCurio(Player player, Item item) {
        return CuriosApi.getCuriosInventory(player).resolve()
                .flatMap(curios -> curios.findFirstCurio(item))
                .map(SlotResult::stack);
    }
}
