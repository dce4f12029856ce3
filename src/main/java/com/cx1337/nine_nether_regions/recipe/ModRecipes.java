/*
 * Registers the underworld_enchanting recipe serializer and recipe type in two deferred registers
 * under the nine_nether_regions namespace. UnderworldEnchantingRecipe returns these holders from
 * getSerializer and getType, so both registers must be attached through register before any such
 * recipe is loaded or synced.
 */
package com.cx1337.nine_nether_regions.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModRecipes {
    private ModRecipes() {
    }

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
        DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "nine_nether_regions");

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
        DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "nine_nether_regions");

    /**
     * Each lookup yields a serializer built by its no-argument constructor. The codecs it hands
     * out are static and shared.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<UnderworldEnchantingRecipe>>
        UNDERWORLD_ENCHANTING_SERIALIZER = RECIPE_SERIALIZERS.register(
            "underworld_enchanting",
            UnderworldEnchantingRecipe.Serializer::new
        );

    /**
     * The anonymous RecipeType holds no state. Its toString returns the full id, which is what
     * logs and debug output show for this type.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<UnderworldEnchantingRecipe>>
        UNDERWORLD_ENCHANTING_TYPE = RECIPE_TYPES.register(
            "underworld_enchanting",
            () -> new RecipeType<UnderworldEnchantingRecipe>() {
                @Override
                public String toString() {
                    return "nine_nether_regions:underworld_enchanting";
                }
            }
        );

    /**
     * Both registers must be attached. If only one is added, the other's holder never resolves.
     */
    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }
}
