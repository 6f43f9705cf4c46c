// Stand-in for Curios, a class here: a player has one place in each slot that data/*/curios/entities/*.json name.
package top.theillusivec4.curios.api.type.capability;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler {
    /**
     * Only data files listing player add slots here, each with exactly one place.
     */
    private static final List<String> PLAYER_SLOTS = ModLoader.readJson("data", "*/curios/entities/*.json").stream()
            .filter(file -> file.getAsJsonArray("entities").contains(new JsonPrimitive("player")))
            .flatMap(file -> file.getAsJsonArray("slots").asList().stream()).map(JsonElement::getAsString).toList();
    private final LivingEntity entity;
    private final Map<String, ItemStack> curios = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity entity) {
        this.entity = entity;
        PLAYER_SLOTS.forEach(slot -> curios.put(slot, ItemStack.f_41583_));
    }

    /** Refused when the item is no curio or its canEquip says no; an empty stack clears the slot. */
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        SlotContext slotContext = new SlotContext(identifier, entity, index);
        // Indexes other than 0 are ignored, since Curios slots can hold several stacks.
        if (!curios.containsKey(identifier) || index != 0) return;
        // Curios stores whatever stack it is given here; this stub refuses non-curios and stacks
        // that fail canEquip.
        if (!stack.m_41619_() && !(stack.m_41720_() instanceof ICurioItem curio && curio.canEquip(slotContext, stack))) return;
        UUID uuid = UUID.nameUUIDFromBytes((identifier + index).getBytes());
        ItemStack old = curios.put(identifier, stack);
        if (old.m_41720_() instanceof ICurioItem curio) {
            forEachModifier(curio, slotContext, uuid, old, (instance, modifier) -> instance.m_22120_(modifier.m_22209_()));
            curio.onUnequip(slotContext, stack, old);
        }
        // Modifiers change at once here, while Curios applies them when its own tick sees the slot
        // change.
        if (stack.m_41720_() instanceof ICurioItem curio) forEachModifier(curio, slotContext, uuid, stack, AttributeInstance::m_22118_);
    }

    private void forEachModifier(ICurioItem curio, SlotContext slotContext, UUID uuid, ItemStack stack,
            BiConsumer<AttributeInstance, AttributeModifier> action) {
        curio.getAttributeModifiers(slotContext, uuid, stack).forEach((attribute, modifier) -> {
            AttributeInstance instance = entity.m_21051_(attribute);
            if (instance != null) action.accept(instance, modifier);
        });
    }

    public Optional<SlotResult> findFirstCurio(Item item) {
        return curios.entrySet().stream().filter(slot -> slot.getValue().m_150930_(item)).findFirst()
                .map(slot -> new SlotResult(new SlotContext(slot.getKey(), entity, 0), slot.getValue()));
    }

    /**
     * Runs only when called, whereas Curios ticks equipped curios itself each entity tick.
     */
    public void tick() {
        curios.forEach((identifier, stack) -> {
            if (stack.m_41720_() instanceof ICurioItem curio) curio.curioTick(new SlotContext(identifier, entity, 0), stack);
        });
    }
}
