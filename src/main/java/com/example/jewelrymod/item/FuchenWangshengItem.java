/*
 * An item with no behaviour of its own beyond the Properties given.
 */
package com.example.jewelrymod.item;

import net.minecraft.world.item.Item;

public class FuchenWangshengItem extends Item {
    public FuchenWangshengItem(Properties properties) {
        super(properties);
    }
}
