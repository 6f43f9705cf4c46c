/*
 * Mod entry point whose constructor, run by Forge at load, does all setup. It registers both
 * config files, then the item, attribute and creative-tab registers on the mod event bus, then the
 * network channel, and finally the gameplay event handlers on the Forge bus.
 */
package com.example.jewelrymod;

import com.example.jewelrymod.item.ModItems;
import com.example.jewelrymod.network.NetworkHandler;
import com.example.jewelrymod.setup.ForgeEventHandlers;
import com.example.jewelrymod.setup.ModAttributes;
import com.example.jewelrymod.setup.ModTabs;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(JewelryMod.MODID)
public class JewelryMod {
    public static final String MODID = "luyubaubles";

    public JewelryMod() {
        KouliangConfig.register();
        SaviorConfig.register();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.REGISTER.register(modBus);
        ModAttributes.ATTRIBUTES.register(modBus);
        // Listens on the mod bus, so this handler runs during loading and not during gameplay.
        modBus.addListener(ModAttributes::onAttributeModification);
        ModTabs.TABS.register(modBus);
        NetworkHandler.register();
        // Passing the class rather than an instance registers only its static @SubscribeEvent
        // methods.
        MinecraftForge.EVENT_BUS.register(ForgeEventHandlers.class);
    }
}
