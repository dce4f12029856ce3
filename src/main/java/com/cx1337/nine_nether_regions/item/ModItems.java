/*
 * Declares every item of the mod and the two armour materials in two deferred registers: three
 * plain ingredients, two chestplates, three chargeable elytras and a block item for each machine.
 * Item classes read the material holders declared here. register must attach both registers to the
 * mod bus before any holder is used.
 */
package com.cx1337.nine_nether_regions.item;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.item.custom.HellalloyChestplate;
import com.cx1337.nine_nether_regions.item.custom.HellalloyElytraChestplate;
import com.cx1337.nine_nether_regions.item.custom.StyxChestplate;
import com.cx1337.nine_nether_regions.item.custom.StyxElytraChestplate;
import com.cx1337.nine_nether_regions.item.custom.UnderworldPoweredElytra;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(BuiltInRegistries.ITEM, "nine_nether_regions");

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
        DeferredRegister.create(BuiltInRegistries.ARMOR_MATERIAL, "nine_nether_regions");

    public static final DeferredHolder<Item, Item> UNDERWORLD_CRYSTAL =
        ITEMS.register("underworld_crystal", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> HELLALLOY_INGOT =
        ITEMS.register("hellalloy_ingot", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> STYX_INGOT =
        ITEMS.register("styx_ingot", () -> new Item(new Item.Properties()));

    /**
     * Each item class has a no-argument constructor that sets its own material, slot and
     * durability.
     */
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

    /**
     * The supplier calls get() on the block holder, so it depends on blocks being registered
     * before items, which the registry order provides.
     */
    public static final DeferredHolder<Item, Item> UNDERWORLD_ENCHANTER = ITEMS.register("underworld_enchanter",
        () -> new BlockItem(ModBlocks.UNDERWORLD_ENCHANTER.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> ELYTRA_CHARGER = ITEMS.register("elytra_charger",
        () -> new BlockItem(ModBlocks.ELYTRA_CHARGER.get(), new Item.Properties()));

    /**
     * Declared after the ingots, so the ingot holders passed here are already assigned; the ingot
     * itself is only fetched when the repair ingredient is first built.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> HELLALLOY = registerMaterial("hellalloy", 9, 3.5F, HELLALLOY_INGOT);
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> STYX = registerMaterial("styx", 10, 4.0F, STYX_INGOT);

    /**
     * Builds a material with defence for the chestplate slot only, enchantability 15, the
     * netherite equip sound, the ingot as repair item, one texture layer named after the material
     * and 0.1 knockback resistance. For example, styx gives 10 defence, 4.0 toughness and the
     * layer nine_nether_regions:styx.
     */
    private static DeferredHolder<ArmorMaterial, ArmorMaterial> registerMaterial(String name, int chestplateDefense, float toughness, Supplier<Item> ingot) {
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
            Map.of(ArmorItem.Type.CHESTPLATE, chestplateDefense), 15, SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(ingot.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("nine_nether_regions", name))),
            toughness, 0.1F));
    }

    /**
     * Both registers have to be attached, or the armour items would point at material holders that
     * never resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        ARMOR_MATERIALS.register(eventBus);
    }
}
