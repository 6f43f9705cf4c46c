/*
 * After mod loading, checks that the tab lists exactly the thirteen registered items in
 * registration order, each found in the item registry under its id, stacking to one, the first
 * nine epic and the rest common, and that no tooltip, with or without Shift, nor the tab title
 * still shows a raw key.
 */
package com.example.jewelrymod;

import static example.StartExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.jewelrymod.item.ModItems;
import com.example.jewelrymod.setup.ModTabs;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class JewelryModTest {
    @Test
    void loadingRegistersThirteenItemsThatTheTabListsWithTranslatedTooltips() {
        List<RegistryObject<Item>> entries = List.copyOf(ModItems.REGISTER.getEntries());
        List<Item> items = ModTabs.MAIN.get().m_261235_().stream().map(ItemStack::m_41720_).toList();
        assertEquals(13, items.size());
        for (int i = 0; i < 13; i++) {
            // Looked up under the namespace luyubaubles, so the items must be registered there.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("luyubaubles", entries.get(i).getId().path()));
            assertEquals(entries.get(i).get(), item);
            assertEquals(item, items.get(i));
            assertEquals(1, item.m_41459_());
            assertEquals(i < 9 ? Rarity.EPIC : Rarity.COMMON, item.m_41460_(new ItemStack(item)));
            for (boolean shift : new boolean[] {false, true}) {
                // The stub translator returns an unknown key unchanged, so a line still holding
                // "luyubaubles." has no translation.
                tooltip(new ItemStack(item), shift).forEach(line -> assertFalse(line.contains("luyubaubles."), line));
            }
        }
        assertEquals("Luyu Baubles", ModTabs.MAIN.get().m_40786_().getString());
    }
}
