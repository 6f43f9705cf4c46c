/*
 * An item with no behaviour of its own beyond the Properties given.
 */
package com.example.jewelrymod.item;

import net.minecraft.world.item.Item;

public class XiaoLingDangItem extends Item {
    public XiaoLingDangItem(Properties properties) {
        super(properties);
    }
}
