/*
 * Registers one attribute, crit damage, ranging from 0 to 1024 with default 0, and adds it to
 * players when Forge fires the attribute modification event.
 */
package com.example.jewelrymod.setup;

import com.example.jewelrymod.JewelryMod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {
    /**
     * Must be registered on the mod bus before CRIT_DAMAGE.get() can return the attribute.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, JewelryMod.MODID);

    /**
     * Extra critical damage in percentage points: 5.0 turns a critical hit's 1.5 into 1.55.
     */
    public static final RegistryObject<Attribute> CRIT_DAMAGE = ATTRIBUTES.register("crit_damage",
            () -> new RangedAttribute("attribute.name.luyubaubles.crit_damage", 0.0D, 0.0D, 1024.0D));

    /**
     * Mod bus listener: players get the crit damage attribute.
     */
    public static void onAttributeModification(EntityAttributeModificationEvent event) {
        // Without this the player has no instance of the attribute, so the crit handler's lookup
        // gets null and adds nothing.
        event.add(EntityType.f_20532_, CRIT_DAMAGE.get());
    }
}
