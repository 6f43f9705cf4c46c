/*
 * Implements a Curios accessory for the "signature" slot whose strength grows with a cure count
 * stored in the stack's tag under TAG_CURES. Each tick, curioTick reads the count, multiplies it
 * by the SaviorConfig per-cure values and keeps two ADDITION modifiers under fixed UUIDs in step
 * with the results. It also refreshes up to three effects, each switched on or off in the config.
 * onUnequip removes both modifiers and all three effects, and the tooltip reads the same count to
 * show the derived bonuses.
 */
package com.example.jewelrymod.item;

import com.example.jewelrymod.SaviorConfig;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SaviorMingItem extends Item implements ICurioItem {
    private static final String TAG_CURES = "luyubaubles_savior_cures";
    /**
     * The fixed ids let each tick find and replace its own modifier instead of stacking a new one,
     * and they let onUnequip remove exactly these two.
     */
    private static final UUID ATTACK_MODIFIER_ID = UUID.fromString("5d8d9e78-7b90-4b6b-9e4b-4e14bbca867d");
    private static final UUID ARMOR_MODIFIER_ID  = UUID.fromString("a1e8c801-32af-472d-bf2e-5e3bdf6c7f2d");

    public SaviorMingItem(Properties props) {
        super(props);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        return "signature".equals(slotContext.identifier());
    }

    public static int getCures(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // Math.max stops a stored negative count from reaching the bonus math, so the result is
        // never below zero.
        return Math.max(0, tag.m_128451_(TAG_CURES));
    }

    public static int incrementCures(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // Reads the count, clamps it and adds one before writing it back, so a stored -3 becomes
        // 1. At Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE, which is stored and
        // returned, and getCures then reads it as 0.
        int cures = Math.max(0, tag.m_128451_(TAG_CURES)) + 1;
        tag.m_128405_(TAG_CURES, cures);
        return cures;
    }

    /**
     * Keeps at most one ADDITION modifier under id, with an amount equal to the one given. An
     * existing modifier with a different amount is removed first; a nonzero amount is then added
     * if nothing remains, and a zero amount leaves none. For example, an existing 1.0 with a new
     * amount of 1.5 is replaced by 1.5, while an unchanged 1.5 is left alone.
     */
    private static void applyOrUpdateModifier(Player player, Attribute attribute, UUID id, double amount, String name) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) {
            return;
        }

        AttributeModifier existing = instance.m_22111_(id);
        if (existing != null && existing.m_22218_() != amount) {
            instance.m_22120_(id);
            existing = null;
        }

        if (amount != 0.0D && existing == null) {
            instance.m_22118_(new AttributeModifier(id, name, amount, AttributeModifier.Operation.ADDITION));
        }

        if (amount == 0.0D && existing != null) {
            instance.m_22120_(id);
        }
    }

    private static String formatBonus(double value) {
        // Whole values print without decimals, so 3.0 gives "3". Other values get two places with
        // Locale.ROOT, so the separator is always a dot and 1.5 gives "1.50".
        if (value == (long) value) {
            return Long.toString((long) value);
        }
        return String.format(Locale.ROOT, "%.2f", value);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        // Returns early when m_5776_ on the entity's level is true or when the wearer is not a
        // Player; only otherwise are modifiers and effects touched.
        if (slotContext.entity().m_9236_().m_5776_()) return;
        if (!(slotContext.entity() instanceof Player player)) return;

        int cures = getCures(stack);
        // Recomputed every tick from the live config, so 4 cures at 0.5 per cure give 2.0, and a
        // change to the config or the count takes effect on the next tick.
        double bonusDamage = cures * SaviorConfig.DAMAGE_PER_CURE.get();
        double bonusArmor = cures * SaviorConfig.ARMOR_PER_CURE.get();
        applyOrUpdateModifier(player, Attributes.f_22281_, ATTACK_MODIFIER_ID, bonusDamage, "luyubaubles_savior_ming_attack");
        applyOrUpdateModifier(player, Attributes.f_22284_, ARMOR_MODIFIER_ID, bonusArmor, "luyubaubles_savior_ming_armor");

        if (SaviorConfig.ENABLE_HERO_OF_THE_VILLAGE.get()) {
            ensureEffect(player, MobEffects.f_19595_, SaviorConfig.HERO_DURATION_TICKS.get(), 0);
        }
        if (SaviorConfig.ENABLE_NIGHT_VISION.get()) {
            ensureNightVision(player, SaviorConfig.NIGHT_VISION_DURATION_TICKS.get(),
                    SaviorConfig.NIGHT_VISION_REFRESH_THRESHOLD_TICKS.get());
        }
        if (SaviorConfig.ENABLE_DOLPHINS_GRACE.get()) {
            ensureEffect(player, MobEffects.f_19593_, SaviorConfig.DOLPHIN_DURATION_TICKS.get(), 0);
        }
    }

    private void ensureEffect(Player player, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance current = player.m_21124_(effect);
        // Reapplies the effect when it is missing, when its amplifier is below the wanted one, or
        // when m_19557_ is at most a third of duration. With integer division, a duration of 100
        // refreshes at 33 or below.
        if (current == null || current.m_19564_() < amplifier || current.m_19557_() <= duration / 3) {
            player.m_7292_(new MobEffectInstance(effect, duration, amplifier, true, true, true));
        }
    }

    private void ensureNightVision(Player player, int duration, int refreshThreshold) {
        MobEffectInstance current = player.m_21124_(MobEffects.f_19611_);
        // Uses its own configured threshold instead of a third of the duration, and does not check
        // the amplifier.
        if (current == null || current.m_19557_() <= refreshThreshold) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, duration, 0, true, true, true));
        }
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        if (slotContext.entity().m_9236_().m_5776_()) return;
        // Removes both fixed-id modifiers and calls m_21195_ on all three effects, whether or not
        // their config switches are on.
        if (slotContext.entity() instanceof Player player) {
            AttributeInstance atk = player.m_21051_(Attributes.f_22281_);
            AttributeInstance arm = player.m_21051_(Attributes.f_22284_);
            if (atk != null) atk.m_22120_(ATTACK_MODIFIER_ID);
            if (arm != null) arm.m_22120_(ARMOR_MODIFIER_ID);
            player.m_21195_(MobEffects.f_19595_);
            player.m_21195_(MobEffects.f_19611_);
            player.m_21195_(MobEffects.f_19593_);
        }
    }

    public static void grantCureRewards(Player player) {
        // Passes the configured food level as an int, and the saturation converted to float, to
        // the two m_36324_() calls.
        player.m_36324_().m_38705_(SaviorConfig.CURE_REWARD_FOOD_LEVEL.get());
        player.m_36324_().m_38717_(SaviorConfig.CURE_REWARD_SATURATION.get().floatValue());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        int cures = getCures(stack);
        // The first branch adds the description, a blank line, the shift text, the count and both
        // bonuses computed as in curioTick. The other branch shows only the description and count,
        // plus a hold-Shift hint.
        if (Screen.m_96638_()) {
            double bonusDamage = cures * SaviorConfig.DAMAGE_PER_CURE.get();
            double bonusArmor = cures * SaviorConfig.ARMOR_PER_CURE.get();
            tooltip.add(Component.m_237115_("item.luyubaubles.savior_ming.tooltip")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("item.luyubaubles.savior_ming.tooltip.shift")
                    .m_130940_(ChatFormatting.DARK_PURPLE));
            tooltip.add(Component.m_237110_("item.luyubaubles.savior_ming.cures", cures)
                    .m_130940_(ChatFormatting.BLUE));
            tooltip.add(Component.m_237110_("item.luyubaubles.savior_ming.bonus_attack", formatBonus(bonusDamage))
                    .m_130940_(ChatFormatting.BLUE));
            tooltip.add(Component.m_237110_("item.luyubaubles.savior_ming.bonus_armor", formatBonus(bonusArmor))
                    .m_130940_(ChatFormatting.BLUE));
        } else {
            tooltip.add(Component.m_237115_("item.luyubaubles.savior_ming.tooltip")
                    .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237110_("item.luyubaubles.savior_ming.cures", cures)
                    .m_130940_(ChatFormatting.BLUE));
            MutableComponent prefix = Component.m_237115_("tooltip.luyubaubles.hold_shift.prefix")
                    .m_130940_(ChatFormatting.DARK_PURPLE);
            MutableComponent shift = Component.m_237113_("Shift")
                    .m_130940_(ChatFormatting.GOLD);
            MutableComponent suffix = Component.m_237115_("tooltip.luyubaubles.hold_shift.suffix")
                    .m_130940_(ChatFormatting.DARK_PURPLE);
            // Joins the two translated halves with the literal Shift, shown in gold, into one
            // tooltip line.
            tooltip.add(prefix.m_7220_(shift).m_7220_(suffix));
        }
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item.luyubaubles.savior_ming").m_130940_(ChatFormatting.GOLD);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // attribute modifiers are applied in curioTick instead
        return ImmutableMultimap.of();
    }
}
