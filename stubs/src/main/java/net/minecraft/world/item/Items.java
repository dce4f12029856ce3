// Stand-in for Minecraft 1.21.1's Items: the vanilla item the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item ELYTRA = BuiltInRegistries.ITEM.register(ResourceLocation.parse("elytra"),
            new ElytraItem(new Item.Properties().durability(432).rarity(Rarity.UNCOMMON)));
}
