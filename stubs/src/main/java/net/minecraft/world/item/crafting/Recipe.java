// Host stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);
    ItemStack assemble(T input, HolderLookup.Provider registries);
    boolean canCraftInDimensions(int width, int height);
    RecipeSerializer<?> getSerializer();
    RecipeType<?> getType();

    default NonNullList<ItemStack> getRemainingItems(T input) {
        NonNullList<ItemStack> items = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        for (int i = 0; i < items.size(); i++) if (!input.getItem(i).isEmpty()) items.set(i, input.getItem(i).getItem().getCraftingRemainingItem(input.getItem(i)));
        return items;
    }
    default NonNullList<Ingredient> getIngredients() { return NonNullList.create(); }
    default String getGroup() { return ""; }
    /**
     * Empty here; Minecraft's default is a crafting table stack.
     */
    default ItemStack getToastSymbol() { return ItemStack.EMPTY; }
}
