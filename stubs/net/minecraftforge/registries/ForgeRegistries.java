// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Starts empty here, unlike Forge, whose item registry holds vanilla items.
     */
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new IForgeRegistry<>();
}
