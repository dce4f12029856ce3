// Host stand-in.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * Default properties: stacks to 64 with no durability, unlike Minecraft's elytra.
     */
    public static final Item ELYTRA = BuiltInRegistries.ITEM.register(ResourceLocation.parse("elytra"), new ElytraItem(new Item.Properties()));
}
