/*
 * Implements a Curios accessory whose growth is stored on the player, not on the stack.
 * onKillWithItem raises a use counter in the player's persistent data and adds one step to one of
 * five randomly chosen stats. applyPermanentBonuses turns those step counts into attribute
 * modifiers with fixed UUIDs and periodically sends the counts to the client through
 * NetworkHandler. The client keeps them in ClientData, which the tooltip reads, so tooltip numbers
 * can trail the server until the next sync. getAttributeModifiers contributes nothing, leaving
 * every stat change to those directly applied modifiers.
 */
package com.example.jewelrymod.item;

import com.example.jewelrymod.KouliangConfig;
import com.example.jewelrymod.network.NetworkHandler;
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class KouliangBinglinglingItem extends Item implements ICurioItem {
    /**
     * These keys live in the player's persistent data. Progress therefore follows the player, and
     * a second copy of the item keeps no count of its own.
     */
    private static final String TAG_USES = "luyubaubles_kouliang_uses";
    private static final String TAG_ATK_STEPS = "luyubaubles_kouliang_atk";
    private static final String TAG_DEF_STEPS = "luyubaubles_kouliang_def";
    private static final String TAG_SPD_STEPS = "luyubaubles_kouliang_spd";
    private static final String TAG_INTERACT_STEPS = "luyubaubles_kouliang_interact"; // 交互距离成长步数
    private static final String TAG_ATTACK_RANGE_STEPS = "luyubaubles_kouliang_attack_range"; // 攻击距离成长步数
    /**
     * Read from the config on every call, never cached; the config range keeps it between 1 and
     * 10000.
     */
    private static int getMaxUses() { return KouliangConfig.MAX_USES.get(); }

    /**
     * Fixed UUIDs let applyOrUpdateModifier find and replace its own modifier on later calls
     * instead of adding another one each time.
     */
    private static final UUID ATK_MODIFIER_ID = UUID.fromString("1f1c8b7a-d7e7-4aa2-b7af-6139a0b2ebc1");
    private static final UUID DEF_MODIFIER_ID = UUID.fromString("44b2fbac-5f35-4f1a-b3d9-7a3e0d6b4b9e");
    private static final UUID SPD_MODIFIER_ID = UUID.fromString("a9e3e6a9-2a7c-4b7a-8dc7-4b7f7a3e9c01");
    private static final UUID REACH_INTERACT_MODIFIER_ID = UUID.fromString("e9a3b1f2-7c4d-4f8a-9a3c-5b7e9d2c4f18"); // 交互距离修饰器ID
    private static final UUID REACH_ATTACK_RANGE_MODIFIER_ID = UUID.fromString("b7f2c3d4-1a2b-4c5d-8e9f-0123456789ab"); // 攻击距离修饰器ID

    public KouliangBinglinglingItem(Properties properties) {
        super(properties);
    }

    /**
     * Client-side copy of the server's counters, written only through updateFromServer. It holds
     * one set of values shared by every stack, and all of them read 0 until the first sync.
     */
    public static class ClientData {
        private static int uses;
        private static int atkSteps;
        private static int defSteps;
        private static int spdSteps;
        private static int interactSteps;
        private static int attackRangeSteps;

        /**
         * Takes the six counts in the same order syncStateToClient passes them to
         * NetworkHandler.sendKouliangState, and clamps negatives to 0.
         */
        public static void updateFromServer(int usesIn, int atkIn, int defIn, int spdIn, int interactIn, int attackRangeIn) {
            uses = Math.max(0, usesIn);
            atkSteps = Math.max(0, atkIn);
            defSteps = Math.max(0, defIn);
            spdSteps = Math.max(0, spdIn);
            interactSteps = Math.max(0, interactIn);
            attackRangeSteps = Math.max(0, attackRangeIn);
        }

        public static int getUses() { return uses; }
        /**
         * Each bonus multiplies the synced steps by the config of the side running this code. For
         * example, 4 attack steps at the default 1.0 give 4.0.
         */
        public static double getBonusAtk() { return atkSteps * KouliangConfig.ATK_PER_STEP.get(); }
        public static double getBonusDef() { return defSteps * KouliangConfig.ARMOR_PER_STEP.get(); }
        public static double getBonusSpd() { return spdSteps * KouliangConfig.ATTACK_SPEED_PER_STEP.get(); }
        public static double getBonusInteract() { return interactSteps * KouliangConfig.INTERACT_RANGE_PER_STEP.get(); }
        public static double getBonusAttackRange() { return attackRangeSteps * KouliangConfig.ATTACK_RANGE_PER_STEP.get(); }
    }

    /**
     * Allows equipping through a use action; canEquip separately limits the slot to signature.
     */
    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) { return true; }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Only a Curios slot whose identifier is exactly "signature" accepts the item. Putting the
        // constant first returns false instead of throwing when the identifier is null.
        return "signature".equals(slotContext.identifier());
    }

    /**
     * Reads the stored counter and clamps it to 0..max. For example, a stored 2500 reads as 2000
     * after max_uses is lowered to 2000, while the stored value itself is left as it is.
     */
    public static int getUses(Player player) {
        if (player == null) return 0;
        CompoundTag tag = player.getPersistentData();
        int v = Math.max(0, tag.m_128451_(TAG_USES));
        return Math.min(getMaxUses(), v);
    }

    /**
     * Ignores the stack and returns the synced client count, so every copy of the item shows the
     * same number. The result is capped at the current max, like the Player overload.
     */
    public static int getUses(ItemStack stack) {
        return Math.min(getMaxUses(), ClientData.getUses());
    }

    /**
     * Recovers a step count from an existing modifier by adding 0.5 to amount/perStep and
     * flooring, which rounds to the nearest whole step. A quotient landing just below or above 3
     * through floating-point error still gives 3. A missing attribute, a missing modifier or a
     * perStep of 0 each return 0; the last check avoids dividing by zero. Negative results clamp
     * to 0.
     */
    private static int getStepsFromAttribute(Player player, Attribute attr, UUID id, double perStep) {
        AttributeInstance inst = player.m_21051_(attr);
        if (inst == null) return 0;
        AttributeModifier mod = inst.m_22111_(id);
        if (mod == null) return 0;
        double amount = mod.m_22218_();
        if (perStep == 0) return 0;
        int steps = Mth.m_14107_(amount / perStep + 0.5);
        return Math.max(0, steps);
    }

    /**
     * Once the counter reaches the max, nothing changes, so a capped player gains no more steps.
     * Below the cap, each call adds one to the counter and one to exactly one step counter. The
     * counter is written before the random pick.
     */
    public static void onKillWithItem(Player player) {
        if (player == null) return;
        CompoundTag tag = player.getPersistentData();
        int uses = Math.max(0, tag.m_128451_(TAG_USES));
        if (uses >= getMaxUses()) return;
        uses += 1;
        tag.m_128405_(TAG_USES, uses);

        // 随机选择一种成长属性（含交互与攻击距离）
        int choice = player.m_217043_().m_188503_(5);
        switch (choice) {
            case 0 -> tag.m_128405_(TAG_ATK_STEPS, tag.m_128451_(TAG_ATK_STEPS) + 1);
            case 1 -> tag.m_128405_(TAG_DEF_STEPS, tag.m_128451_(TAG_DEF_STEPS) + 1);
            case 2 -> tag.m_128405_(TAG_SPD_STEPS, tag.m_128451_(TAG_SPD_STEPS) + 1);
            case 3 -> tag.m_128405_(TAG_INTERACT_STEPS, tag.m_128451_(TAG_INTERACT_STEPS) + 1);
            case 4 -> tag.m_128405_(TAG_ATTACK_RANGE_STEPS, tag.m_128451_(TAG_ATTACK_RANGE_STEPS) + 1);
        }
        // Only a ServerPlayer triggers a sync; for any other Player the tag changes but nothing is
        // sent.
        if (player instanceof ServerPlayer sp) {
            syncStateToClient(sp, tag);
        }
    }

    /**
     * Sends the tag's counters as they stand, with negatives clamped to 0. Unlike getUses(Player),
     * it does not cap uses at the max, so getUses(ItemStack) applies the cap on the receiving
     * side.
     */
    private static void syncStateToClient(ServerPlayer player, CompoundTag tag) {
        int uses = Math.max(0, tag.m_128451_(TAG_USES));
        int atkSteps = Math.max(0, tag.m_128451_(TAG_ATK_STEPS));
        int defSteps = Math.max(0, tag.m_128451_(TAG_DEF_STEPS));
        int spdSteps = Math.max(0, tag.m_128451_(TAG_SPD_STEPS));
        int interactSteps = Math.max(0, tag.m_128451_(TAG_INTERACT_STEPS));
        int attackRangeSteps = Math.max(0, tag.m_128451_(TAG_ATTACK_RANGE_STEPS));
        NetworkHandler.sendKouliangState(player, uses, atkSteps, defSteps, spdSteps, interactSteps, attackRangeSteps);
    }

    /**
     * Keeps at most one modifier per UUID on the attribute. An equal amount is left in place, a
     * different amount is removed and added again, and a zero amount removes it. Removing first
     * matters because AttributeInstance rejects a modifier whose UUID is already present. Example:
     * attack steps go from 2 to 3 at 1.0 per step, so the 2.0 modifier is removed and a 3.0
     * ADDITION modifier is added.
     */
    private static void applyOrUpdateModifier(Player player, Attribute attribute, UUID id, double amount, String name) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) return;
        AttributeModifier existing = instance.m_22111_(id);
        // Exact comparison is dependable here because every amount is steps times a config value,
        // computed the same way on each call. A config change alters that product and so forces a
        // replacement.
        if (existing != null && existing.m_22218_() != amount) {
            instance.m_22120_(id);
            existing = null;
        }
        if (amount != 0) {
            if (existing == null) {
                instance.m_22125_(new AttributeModifier(id, name, amount, AttributeModifier.Operation.ADDITION));
            }
        } else if (existing != null) {
            instance.m_22120_(id);
        }
    }

    /**
     * Recomputes every bonus from the stored steps on each call. Repeated calls therefore change
     * only modifiers whose value moved. Steps are not capped here; the cap only stops growth in
     * onKillWithItem.
     */
    public static void applyPermanentBonuses(Player player) {
        if (player == null) return;
        CompoundTag tag = player.getPersistentData();
        int atkSteps = Math.max(0, tag.m_128451_(TAG_ATK_STEPS));
        int defSteps = Math.max(0, tag.m_128451_(TAG_DEF_STEPS));
        int spdSteps = Math.max(0, tag.m_128451_(TAG_SPD_STEPS));
        int interactSteps = Math.max(0, tag.m_128451_(TAG_INTERACT_STEPS));
        int attackRangeSteps = Math.max(0, tag.m_128451_(TAG_ATTACK_RANGE_STEPS));

        // With defaults, 10 attack steps give +10 attack, and 5 speed steps give 5 × 0.6 = +3.0
        // attack speed.
        double bonusAtk = atkSteps * KouliangConfig.ATK_PER_STEP.get();
        double bonusDef = defSteps * KouliangConfig.ARMOR_PER_STEP.get();
        double bonusSpd = spdSteps * KouliangConfig.ATTACK_SPEED_PER_STEP.get();
        double bonusInteract = interactSteps * KouliangConfig.INTERACT_RANGE_PER_STEP.get();
        double bonusAttackRange = attackRangeSteps * KouliangConfig.ATTACK_RANGE_PER_STEP.get();

        applyOrUpdateModifier(player, Attributes.f_22281_, ATK_MODIFIER_ID, bonusAtk, "luyubaubles_kouliang_attack");
        applyOrUpdateModifier(player, Attributes.f_22284_, DEF_MODIFIER_ID, bonusDef, "luyubaubles_kouliang_armor");
        applyOrUpdateModifier(player, Attributes.f_22283_, SPD_MODIFIER_ID, bonusSpd, "luyubaubles_kouliang_attack_speed");

        // 交互与攻击距离两项加成都以独立修饰器叠加在实体触及距离属性上
        applyOrUpdateModifier(player, ForgeMod.ENTITY_REACH.get(), REACH_INTERACT_MODIFIER_ID, bonusInteract, "luyubaubles_kouliang_entity_reach_interact");
        // Both reach bonuses add onto the same attribute, so they sum. For example, 10 interact
        // steps at 0.1 plus 5 attack-range steps at 0.2 give +2.0 entity reach.
        applyOrUpdateModifier(player, ForgeMod.ENTITY_REACH.get(), REACH_ATTACK_RANGE_MODIFIER_ID, bonusAttackRange, "luyubaubles_kouliang_entity_reach_attack");

        // 每 40 tick 同步一次客户端状态（用于提示显示）
        if (player instanceof ServerPlayer sp) {
            // The check uses world game time, so a sync fires only on calls that fall on a
            // multiple of 40, such as 40 or 80. Calls on other ticks skip it, and the client keeps
            // its previous values until then.
            long time = sp.m_9236_().m_46467_();
            if (time % 40 == 0) {
                syncStateToClient(sp, tag);
            }
        }
    }

    /**
     * Builds the tooltip from ClientData alone, never from the stack, and shows the full stats
     * only while Shift is held. Otherwise it assembles a hint from two translated halves around a
     * gold literal "Shift".
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        int uses = getUses(stack);
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237115_("item.luyubaubles.kouliang_binglingling.tooltip").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237119_());
            tooltip.add(Component.m_237115_("item.luyubaubles.kouliang_binglingling.tooltip.shift").m_130940_(ChatFormatting.DARK_PURPLE));
            tooltip.add(Component.m_237110_("item.luyubaubles.kouliang_binglingling.uses", uses, getMaxUses()).m_130940_(ChatFormatting.BLUE));

            double bonusAtk = ClientData.getBonusAtk();
            double bonusDef = ClientData.getBonusDef();
            double bonusSpd = ClientData.getBonusSpd();
            double bonusInteract = ClientData.getBonusInteract();
            double bonusAttackRange = ClientData.getBonusAttackRange();
            // Attack and armor drop their decimals while the rest keep one, and Java's formatter
            // rounds half up. For example, armor_per_step 0.5 with 3 steps gives 1.5, shown as
            // "2". Locale.ROOT keeps a dot as the decimal separator in every locale.
            String atkText = String.format(Locale.ROOT, "%.0f", bonusAtk);
            String defText = String.format(Locale.ROOT, "%.0f", bonusDef);
            String spdText = String.format(Locale.ROOT, "%.1f", bonusSpd);
            String interactText = String.format(Locale.ROOT, "%.1f", bonusInteract);
            String attackRangeText = String.format(Locale.ROOT, "%.1f", bonusAttackRange);
            tooltip.add(Component.m_237110_("item.luyubaubles.kouliang_binglingling.stat.attack", atkText).m_130940_(ChatFormatting.GREEN));
            tooltip.add(Component.m_237110_("item.luyubaubles.kouliang_binglingling.stat.armor", defText).m_130940_(ChatFormatting.GREEN));
            tooltip.add(Component.m_237110_("item.luyubaubles.kouliang_binglingling.stat.attack_speed", spdText).m_130940_(ChatFormatting.GREEN));
            tooltip.add(Component.m_237110_("item.luyubaubles.kouliang_binglingling.stat.interact_range", interactText).m_130940_(ChatFormatting.GREEN));
            tooltip.add(Component.m_237110_("item.luyubaubles.kouliang_binglingling.stat.attack_range", attackRangeText).m_130940_(ChatFormatting.GREEN));
        } else {
            tooltip.add(Component.m_237115_("item.luyubaubles.kouliang_binglingling.tooltip").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237110_("item.luyubaubles.kouliang_binglingling.uses", uses, getMaxUses()).m_130940_(ChatFormatting.BLUE));
            MutableComponent prefix = Component.m_237115_("tooltip.luyubaubles.hold_shift.prefix").m_130940_(ChatFormatting.DARK_PURPLE);
            MutableComponent shift = Component.m_237113_("Shift").m_130940_(ChatFormatting.GOLD);
            MutableComponent suffix = Component.m_237115_("tooltip.luyubaubles.hold_shift.suffix").m_130940_(ChatFormatting.DARK_PURPLE);
            tooltip.add(prefix.m_7220_(shift).m_7220_(suffix));
        }
    }

    /**
     * Always returns the same translation key in gold, whatever the stack holds.
     */
    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_("item.luyubaubles.kouliang_binglingling").m_130940_(ChatFormatting.GOLD);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // 加成由 applyPermanentBonuses 直接作用于玩家属性，饰品本身不提供修饰器
        return ImmutableMultimap.of();
    }
}
