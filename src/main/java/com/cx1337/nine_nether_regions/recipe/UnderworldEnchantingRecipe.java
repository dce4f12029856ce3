/*
 * Defines a recipe that matches a 3 by 3 shaped pattern plus a separate catalyst slot and produces
 * a fixed result stack. matches tests the catalyst against slot 9 and the pattern against the
 * grid. assemble and getResultItem each return a fresh copy of the result, filled to full charge
 * when the item is a chargeable elytra. The nested Serializer reads recipes from data files
 * through a MapCodec and sends them to clients through a hand-written stream codec. ModRecipes
 * supplies the registered serializer and type.
 */
package com.cx1337.nine_nether_regions.recipe;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.item.custom.ChargeableElytraItem;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.Level;

public class UnderworldEnchantingRecipe implements Recipe<UnderworldEnchantingInput> {
    private final String group;
    private final ShapedRecipePattern pattern;
    private final Ingredient catalyst;
    private final ItemStack result;

    public UnderworldEnchantingRecipe(String group, ShapedRecipePattern pattern, Ingredient catalyst, ItemStack result) {
        this.group = group;
        this.pattern = pattern;
        this.catalyst = catalyst;
        this.result = result;
    }

    @Override
    public boolean matches(UnderworldEnchantingInput input, Level level) {
        // Both checks must pass. The pattern check is skipped when the catalyst fails, and the
        // catalyst never takes part in the shaped match.
        return this.catalyst.test(input.catalyst()) && this.pattern.matches(input.craftingInput());
    }

    @Override
    public ItemStack assemble(UnderworldEnchantingInput input, HolderLookup.Provider registries) {
        // The input does not affect the output. Copying keeps the stored result from getting the
        // charge component or being changed by whoever receives the stack.
        return prepareResult(this.result.copy());
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Any grid at least as large as the pattern fits, so a 2 by 2 pattern passes for a 3 by 3
        // grid.
        return width >= this.pattern.width() && height >= this.pattern.height();
    }

    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // Prepared the same way as in assemble, so the reported result carries the same full
        // charge as the crafted one.
        return prepareResult(this.result.copy());
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Only the grid ingredients are listed. The catalyst is not included.
        return this.pattern.ingredients();
    }

    @Override
    public String getGroup() {
        return this.group;
    }

    @Override
    public ItemStack getToastSymbol() {
        // The enchanter block's item is used as the icon on recipe toasts.
        return new ItemStack(ModBlocks.UNDERWORLD_ENCHANTER.get());
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.UNDERWORLD_ENCHANTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.UNDERWORLD_ENCHANTING_TYPE.get();
    }

    public Ingredient catalyst() {
        return this.catalyst;
    }

    public ShapedRecipePattern pattern() {
        return this.pattern;
    }

    // Results that are chargeable elytras come out fully charged
    private static ItemStack prepareResult(ItemStack stack) {
        if (stack.getItem() instanceof ChargeableElytraItem chargeableElytraItem) {
            chargeableElytraItem.fillCharge(stack);
        }

        return stack;
    }

    public static class Serializer implements RecipeSerializer<UnderworldEnchantingRecipe> {
        /**
         * group is optional and defaults to an empty string. The shaped pattern's own fields sit
         * at the top level of the recipe object through its MapCodec. The catalyst must be a
         * non-empty ingredient, and the result is decoded with the strict stack codec.
         */
        public static final MapCodec<UnderworldEnchantingRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                Codec.STRING.optionalFieldOf("group", "").forGetter(UnderworldEnchantingRecipe::getGroup),
                ShapedRecipePattern.MAP_CODEC.forGetter(UnderworldEnchantingRecipe::pattern),
                Ingredient.CODEC_NONEMPTY.fieldOf("catalyst").forGetter(UnderworldEnchantingRecipe::catalyst),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(recipe -> recipe.result)
            )
            .apply(instance, UnderworldEnchantingRecipe::new));

        /**
         * The wire order is group, pattern, catalyst, result. fromNetwork and toNetwork must keep
         * the same order, or clients will decode fields into the wrong slots.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, UnderworldEnchantingRecipe> STREAM_CODEC = StreamCodec.of(
            Serializer::toNetwork,
            Serializer::fromNetwork
        );

        @Override
        public MapCodec<UnderworldEnchantingRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, UnderworldEnchantingRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        private static UnderworldEnchantingRecipe fromNetwork(RegistryFriendlyByteBuf buffer) {
            String group = buffer.readUtf();
            ShapedRecipePattern pattern = ShapedRecipePattern.STREAM_CODEC.decode(buffer);
            // The catalyst uses the contents codec, the same one toNetwork writes with.
            Ingredient catalyst = Ingredient.CONTENTS_STREAM_CODEC.decode(buffer);
            ItemStack result = ItemStack.STREAM_CODEC.decode(buffer);
            return new UnderworldEnchantingRecipe(group, pattern, catalyst, result);
        }

        private static void toNetwork(RegistryFriendlyByteBuf buffer, UnderworldEnchantingRecipe recipe) {
            buffer.writeUtf(recipe.group);
            ShapedRecipePattern.STREAM_CODEC.encode(buffer, recipe.pattern);
            Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, recipe.catalyst);
            // The result is sent as stored, without charge. Each receiver adds the charge itself
            // through assemble or getResultItem.
            ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
        }
    }
}
