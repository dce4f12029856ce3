package com.cx1337.nine_nether_regions.item;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.item.custom.HellalloyChestplate;
import com.cx1337.nine_nether_regions.item.custom.HellalloyElytraChestplate;
import com.cx1337.nine_nether_regions.item.custom.StyxChestplate;
import com.cx1337.nine_nether_regions.item.custom.StyxElytraChestplate;
import com.cx1337.nine_nether_regions.item.custom.UnderworldPoweredElytra;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(BuiltInRegistries.ITEM, "nine_nether_regions");

    public static final DeferredHolder<Item, Item> UNDERWORLD_CRYSTAL =
        ITEMS.register("underworld_crystal", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> HELLALLOY_INGOT =
        ITEMS.register("hellalloy_ingot", () -> new Item(new Item.Properties().fireResistant()));
    public static final DeferredHolder<Item, Item> STYX_INGOT =
        ITEMS.register("styx_ingot", () -> new Item(new Item.Properties().fireResistant()));

    public static final DeferredHolder<Item, Item> HELLALLOY_CHESTPLATE =
        ITEMS.register("hellalloy_chestplate", HellalloyChestplate::new);
    public static final DeferredHolder<Item, Item> STYX_CHESTPLATE =
        ITEMS.register("styx_chestplate", StyxChestplate::new);

    public static final DeferredHolder<Item, Item> UNDERWORLD_POWERED_ELYTRA =
        ITEMS.register("underworld_powered_elytra", UnderworldPoweredElytra::new);
    public static final DeferredHolder<Item, Item> HELLALLOY_ELYTRA_CHESTPLATE =
        ITEMS.register("hellalloy_elytra_chestplate", HellalloyElytraChestplate::new);
    public static final DeferredHolder<Item, Item> STYX_ELYTRA_CHESTPLATE =
        ITEMS.register("styx_elytra_chestplate", StyxElytraChestplate::new);

    public static final DeferredHolder<Item, Item> UNDERWORLD_ENCHANTER = ITEMS.register("underworld_enchanter",
        () -> new BlockItem(ModBlocks.UNDERWORLD_ENCHANTER.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> ELYTRA_CHARGER = ITEMS.register("elytra_charger",
        () -> new BlockItem(ModBlocks.ELYTRA_CHARGER.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
