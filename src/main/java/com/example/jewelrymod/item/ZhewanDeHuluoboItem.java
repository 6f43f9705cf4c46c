/*
 * An item with no behaviour of its own beyond the Properties given.
 */
package com.example.jewelrymod.item;

import net.minecraft.world.item.Item;

public class ZhewanDeHuluoboItem extends Item {
    public ZhewanDeHuluoboItem(Properties properties) {
        super(properties);
    }
}
