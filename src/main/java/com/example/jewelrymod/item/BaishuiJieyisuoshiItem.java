/*
 * An item with no behaviour of its own beyond the Properties given.
 */
package com.example.jewelrymod.item;

import net.minecraft.world.item.Item;

public class BaishuiJieyisuoshiItem extends Item {
    public BaishuiJieyisuoshiItem(Properties properties) {
        super(properties);
    }
}
