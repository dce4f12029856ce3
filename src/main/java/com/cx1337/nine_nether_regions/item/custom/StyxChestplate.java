/*
 * A styx chestplate with durability 16 times 80, which is 1280, from the chestplate base.
 */
package com.cx1337.nine_nether_regions.item.custom;

import com.cx1337.nine_nether_regions.item.ModItems;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

public class StyxChestplate extends ArmorItem {
    public StyxChestplate() {
        super(ModItems.STYX, ArmorItem.Type.CHESTPLATE,
            new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(80)));
    }
}
