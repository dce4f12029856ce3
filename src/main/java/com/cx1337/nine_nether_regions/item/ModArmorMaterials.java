package com.cx1337.nine_nether_regions.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
        DeferredRegister.create(BuiltInRegistries.ARMOR_MATERIAL, "nine_nether_regions");

    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> HELLALLOY =
        register("hellalloy", 9, 3.5F, ModItems.HELLALLOY_INGOT);

    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> STYX =
        register("styx", 10, 4.0F, ModItems.STYX_INGOT);

    // Each material is repaired with its own ingot.
    private static DeferredHolder<ArmorMaterial, ArmorMaterial> register(String name, int chestplateDefense, float toughness, Supplier<Item> ingot) {
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
            Map.of(ArmorItem.Type.CHESTPLATE, chestplateDefense), 15, SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(ingot.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("nine_nether_regions", name))),
            toughness, 0.1F));
    }

    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
