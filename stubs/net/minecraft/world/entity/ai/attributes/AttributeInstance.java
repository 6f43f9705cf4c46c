// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.m_22082_();
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    public AttributeModifier m_22111_(UUID id) {
        return modifiers.get(id);
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /**
     * The modifier is not marked permanent here, unlike Minecraft, so this is the same as a plain
     * add.
     */
    public void m_22125_(AttributeModifier modifier) {
        m_22118_(modifier);
    }

    /**
     * Recomputed on each call with two operations; Minecraft caches the value and also applies
     * base multipliers between these steps.
     */
    public double m_22135_() {
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) value += modifier.m_22218_();
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0D + modifier.m_22218_();
        }
        return attribute.m_6740_(value);
    }
}
