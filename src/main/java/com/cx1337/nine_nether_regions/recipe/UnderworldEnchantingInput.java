/*
 * Wraps the ten stacks of an underworld enchanting attempt: slots 0 to 8 form a 3 by 3 grid and
 * slot 9 holds the catalyst. The grid is exposed as a vanilla CraftingInput so shaped patterns can
 * be tested against it, while the catalyst is read separately.
 */
package com.cx1337.nine_nether_regions.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeInput;

public class UnderworldEnchantingInput implements RecipeInput {
    public static final int GRID_SLOT_COUNT = 9;
    public static final int CATALYST_SLOT = 9;
    public static final int SLOT_COUNT = 10;

    private final List<ItemStack> items;
    private final CraftingInput craftingInput;

    public UnderworldEnchantingInput(List<ItemStack> items) {
        if (items.size() != SLOT_COUNT) {
            // Any other size is rejected up front, so catalyst() and the grid subList cannot go
            // out of bounds.
            throw new IllegalArgumentException("Underworld enchanting input must have exactly 10 slots");
        }

        // Copied so later changes to the caller's list cannot shift the slots. The grid below is a
        // view over this private copy.
        this.items = new ArrayList<>(items);
        // Only the first nine slots go into the grid. The catalyst at index 9 is left out of
        // pattern matching.
        this.craftingInput = CraftingInput.of(3, 3, this.items.subList(0, GRID_SLOT_COUNT));
    }

    @Override
    public ItemStack getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public CraftingInput craftingInput() {
        return this.craftingInput;
    }

    public ItemStack catalyst() {
        return this.items.get(CATALYST_SLOT);
    }
}
