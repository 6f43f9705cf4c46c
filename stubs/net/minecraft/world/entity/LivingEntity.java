// Stand-in for Minecraft; it holds what Entity holds in the game.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = RandomSource.m_216327_();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_;

    /**
     * Attributes come from the given list here, not from Minecraft's default attribute registry.
     */
    protected LivingEntity(Level level, List<Attribute> attributes) {
        this.level = level;
        attributes.forEach(attribute -> this.attributes.put(attribute, new AttributeInstance(attribute)));
    }

    public Level m_9236_() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public RandomSource m_217043_() {
        return random;
    }

    /** Null when this entity lacks the attribute. */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /**
     * Always replaces any effect of the same kind and returns true; Minecraft merges with an
     * existing effect and can refuse it.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /**
     * The hand is ignored, so both hands share one stack, unlike Minecraft.
     */
    public ItemStack m_21120_(InteractionHand hand) {
        return mainHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        mainHand = stack;
    }

    /** Death, which Forge announces. */
    public void m_6667_(DamageSource source) {
        // Only posts Forge's event; Minecraft's death handling does much more.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
    }

    public void m_8119_() {
        effects.values().removeIf(effect -> !effect.m_19552_());
    }
}
