/*
 * Defines a Curios accessory that can be equipped only in the "belt" slot. While it is worn, it
 * grants a 10% total multiplier to the attribute f_22281_ and a flat 5 to
 * ModAttributes.CRIT_DAMAGE. Curios calls canEquip to admit the stack, getAttributeModifiers to
 * collect the bonuses under the uuid it supplies, and m_7373_ to add one gray tooltip line.
 */
package com.example.jewelrymod.item;

import com.example.jewelrymod.setup.ModAttributes;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class LiuYunItem extends Item implements ICurioItem {
    public LiuYunItem(Properties props) {
        super(props);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) { return true; }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Every other slot identifier returns false, and so does a null one, because the literal
        // is the receiver of equals.
        return "belt".equals(slotContext.identifier());
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // Returns the empty map only when the index is negative and the identifier is not "belt";
        // in every other case both modifiers are built.
        boolean allowed = slotContext.index() >= 0 || "belt".equals(slotContext.identifier());
        if (!allowed) return ImmutableMultimap.of();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // MULTIPLY_TOTAL scales the final value by 1 + 0.10, so a total of 10 becomes 11. Both
        // modifiers reuse the uuid the caller passes in.
        builder.put(Attributes.f_22281_, new AttributeModifier(uuid, "luyubaubles_liu_yun_attack_damage_mult", 0.10D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        builder.put(ModAttributes.CRIT_DAMAGE.get(), new AttributeModifier(uuid, "luyubaubles_liu_yun_crit_damage", 5.0D, AttributeModifier.Operation.ADDITION));
        return builder.build();
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.luyubaubles.liu_yun.tooltip").m_130940_(ChatFormatting.GRAY));
    }
}
