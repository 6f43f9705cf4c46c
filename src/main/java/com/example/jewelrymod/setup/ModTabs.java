/*
 * Registers the mod's creative tab: its title is a translation key, its icon the growth charm, and
 * its contents are gathered by walking ModItems.REGISTER, so items appear in registration order
 * and new entries need no change here.
 */
package com.example.jewelrymod.setup;

import com.example.jewelrymod.JewelryMod;
import com.example.jewelrymod.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
    /**
     * Keyed to the creative tab registry; TABS must be registered on the mod bus before MAIN
     * resolves.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, JewelryMod.MODID);

    /**
     * The mod's one tab, showing every item in ModItems.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.luyubaubles"))
            .m_257737_(() -> new ItemStack(ModItems.KOULIANG_BINGLINGLING.get()))
            .m_257501_((parameters, output) -> ModItems.REGISTER.getEntries().forEach(item -> output.m_246326_(item.get())))
            .m_257652_());
}
