// Stand-in for Curios.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurioItem {
    default void curioTick(SlotContext slotContext, ItemStack stack) {
    }

    default void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
    }

    /**
     * Both canEquip methods must be implemented here; Curios gives them defaults.
     */
    boolean canEquip(SlotContext slotContext, ItemStack stack);

    boolean canEquipFromUse(SlotContext slotContext, ItemStack stack);

    Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack);
}
