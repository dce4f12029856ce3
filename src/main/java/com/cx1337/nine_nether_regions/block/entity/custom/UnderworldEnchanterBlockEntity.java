/*
 * Runs a timed crafting station with a nine-slot grid, a catalyst slot and an output slot. Every
 * server tick, serverTick resolves a recipe. It first tries a data-driven recipe of the mod's
 * enchanting type, matched against the grid plus the catalyst, and otherwise tries three fixed
 * patterns that require an underworld crystal as catalyst. While a result exists and fits the
 * output, progress climbs to FORGE_TIME. Then craft places the result, takes one item from every
 * occupied input slot and, for data-driven recipes, returns their remainders. Progress reaches the
 * menu through dataAccess and is saved with the eleven slots.
 */
package com.cx1337.nine_nether_regions.block.entity.custom;

import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.item.ModItems;
import com.cx1337.nine_nether_regions.item.custom.ChargeableElytraItem;
import com.cx1337.nine_nether_regions.menu.custom.UnderworldEnchanterMenu;
import com.cx1337.nine_nether_regions.recipe.ModRecipes;
import com.cx1337.nine_nether_regions.recipe.UnderworldEnchantingInput;
import com.cx1337.nine_nether_regions.recipe.UnderworldEnchantingRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class UnderworldEnchanterBlockEntity extends BaseContainerBlockEntity {
    /**
     * The grid fills indices 0 to 8, so the catalyst and output slots come directly after it and
     * SLOT_COUNT is 9 + 2.
     */
    public static final int GRID_SLOT_COUNT = 9;
    public static final int CATALYST_SLOT = 9;
    public static final int OUTPUT_SLOT = 10;
    public static final int SLOT_COUNT = 11;

    /**
     * Ticks per craft, which is 6 seconds at 20 ticks per second.
     */
    public static final int FORGE_TIME = 120;

    private NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);

    private int progress;

    /**
     * Index 0 is the live progress and index 1 the constant total, for example 60 of 120 at the
     * halfway point; only index 0 is writable.
     */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> FORGE_TIME;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            if (index == 0) {
                progress = value;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    public UnderworldEnchanterBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.UNDERWORLD_ENCHANTER.get(), pos, blockState);
    }

    /**
     * The recipe is resolved again each tick, so changing the grid mid-forge changes what will be
     * crafted. Progress resets as soon as no result exists or the output cannot take it, and the
     * craft happens in the tick that progress reaches 120.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, UnderworldEnchanterBlockEntity blockEntity) {
        boolean changed = false;
        ResolvedForgeRecipe recipe = blockEntity.resolveRecipe();

        // The empty check must come first, because canCraft alone returns true for an empty output
        // slot even when no recipe matched.
        if (!recipe.result().isEmpty() && blockEntity.canCraft(recipe.result())) {
            if (blockEntity.progress < FORGE_TIME) {
                blockEntity.progress++;
                changed = true;
            }

            // A separate if, so completion happens in the same tick that the counter reaches the
            // limit.
            if (blockEntity.progress >= FORGE_TIME) {
                blockEntity.craft(recipe);
                blockEntity.progress = 0;
                changed = true;
            }
        } else if (blockEntity.progress != 0) {
            blockEntity.progress = 0;
            changed = true;
        }

        if (changed) {
            blockEntity.setChanged();
        }
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    /**
     * Grid slots accept any stack, the catalyst slot accepts only crystals, and the output slot
     * rejects everything.
     */
    @Override
    public boolean canPlaceItem(int slot, @NotNull ItemStack stack) {
        if (slot == CATALYST_SLOT) {
            return stack.is(ModItems.UNDERWORLD_CRYSTAL.get());
        }

        return slot != OUTPUT_SLOT;
    }

    @Override
    protected @NotNull Component getDefaultName() {
        return Component.translatable("block.nine_nether_regions.underworld_enchanter");
    }

    @Override
    protected @NotNull NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected void setItems(@NotNull NonNullList<ItemStack> items) {
        this.items = items;
    }

    @Override
    protected @NotNull AbstractContainerMenu createMenu(int containerId, @NotNull Inventory inventory) {
        return new UnderworldEnchanterMenu(containerId, inventory, this, dataAccess, ContainerLevelAccess.create(level, worldPosition));
    }

    public ContainerData getDataAccess() {
        return dataAccess;
    }

    public boolean isForging() {
        return progress > 0;
    }

    /**
     * Collects the ten input stacks, the grid and then the catalyst, in slot order. The list holds
     * the live slot stacks rather than copies, so later shrinking is visible through it.
     */
    private UnderworldEnchantingInput createInput() {
        List<ItemStack> inputItems = new ArrayList<>(UnderworldEnchantingInput.SLOT_COUNT);
        for (int slot = 0; slot < CATALYST_SLOT + 1; slot++) {
            inputItems.add(items.get(slot));
        }

        return new UnderworldEnchantingInput(inputItems);
    }

    /**
     * Because && binds tighter than ||, the output either is empty or holds an identical stack
     * that is still below its maximum size.
     */
    private boolean canCraft(ItemStack result) {
        ItemStack output = items.get(OUTPUT_SLOT);
        return output.isEmpty()
                || ItemStack.isSameItemSameComponents(output, result)
                && output.getCount() < output.getMaxStackSize();
    }

    /**
     * Places the result before consuming anything, and returns without consuming when the output
     * holds a different item. Results from the fixed patterns, or crafts with no level, consume
     * one item per occupied slot and produce no remainders.
     */
    private void craft(ResolvedForgeRecipe recipe) {
        if (recipe.result().isEmpty()) {
            return;
        }

        ItemStack output = items.get(OUTPUT_SLOT);
        if (output.isEmpty()) {
            // A copy is stored, so growing the output stack later never alters the resolved
            // result.
            items.set(OUTPUT_SLOT, recipe.result().copy());
        } else if (!ItemStack.isSameItemSameComponents(output, recipe.result())) {
            return;
        } else {
            output.grow(recipe.result().getCount());
        }

        if (recipe.recipeHolder() == null || level == null) {
            consumeInputs();
            return;
        }

        UnderworldEnchantingInput input = createInput();
        // Remainders are taken while the input still shows the full stacks; because the input
        // refers to the live slots, consuming first would change what the recipe inspects.
        NonNullList<ItemStack> remainingItems = recipe.recipeHolder().value().getRemainingItems(input);
        consumeInputs();

        // A remainder goes back into the slot its ingredient came from, or merges with an
        // identical stack there, or else drops at the block.
        for (int slot = 0; slot < remainingItems.size(); slot++) {
            ItemStack remaining = remainingItems.get(slot);
            if (remaining.isEmpty()) {
                continue;
            }

            // Consumption has already run, so a slot whose last item was used is now empty and
            // takes the remainder directly; a slot of 3 drops to 2, and a matching remainder of 1
            // brings it back to 3.
            ItemStack current = items.get(slot);
            if (current.isEmpty()) {
                items.set(slot, remaining);
            } else if (ItemStack.isSameItemSameComponents(current, remaining)) {
                current.grow(remaining.getCount());
            } else {
                Block.popResource(level, worldPosition, remaining);
            }
        }
    }

    /**
     * Takes exactly one item from every occupied slot from 0 through the catalyst at 9; the output
     * slot at 10 is never touched.
     */
    private void consumeInputs() {
        for (int slot = 0; slot < CATALYST_SLOT + 1; slot++) {
            if (!items.get(slot).isEmpty()) {
                items.get(slot).shrink(1);
            }
        }
    }

    /**
     * With a level present, a matching data-driven recipe is assembled against the current input
     * and kept with its holder. With no level or no match, the fallback result is paired with a
     * null holder, which craft treats as having no remainders.
     */
    private ResolvedForgeRecipe resolveRecipe() {
        if (level != null) {
            UnderworldEnchantingInput input = createInput();
            Optional<RecipeHolder<UnderworldEnchantingRecipe>> recipeHolder = level.getRecipeManager()
                    .getRecipeFor(ModRecipes.UNDERWORLD_ENCHANTING_TYPE.get(), input, level);
            if (recipeHolder.isPresent()) {
                return new ResolvedForgeRecipe(recipeHolder.get().value().assemble(input, level.registryAccess()), recipeHolder.get());
            }
        }

        return new ResolvedForgeRecipe(getFallbackResult(), null);
    }

    // Built-in recipes used when no data-driven recipe matches.
    private ItemStack getFallbackResult() {
        // The crystal catalyst gates all three fixed patterns. They are then tried in order and
        // the first match wins, though they cannot overlap because each needs a different item at
        // index 4.
        if (!items.get(CATALYST_SLOT).is(ModItems.UNDERWORLD_CRYSTAL.get())) {
            return ItemStack.EMPTY;
        }

        if (matchesUnderworldPoweredElytraRecipe()) {
            return prepareResult(new ItemStack(ModItems.UNDERWORLD_POWERED_ELYTRA.get()));
        }

        if (matchesHellalloyElytraChestplateRecipe()) {
            return prepareResult(new ItemStack(ModItems.HELLALLOY_ELYTRA_CHESTPLATE.get()));
        }

        if (matchesStyxElytraChestplateRecipe()) {
            return prepareResult(new ItemStack(ModItems.STYX_ELYTRA_CHESTPLATE.get()));
        }

        return ItemStack.EMPTY;
    }

    /**
     * Needs a vanilla elytra at index 4 and a crystal in each of the other eight grid slots; any
     * of them empty fails the match.
     */
    private boolean matchesUnderworldPoweredElytraRecipe() {
        return items.get(0).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(1).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(2).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(3).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(4).is(Items.ELYTRA)
                && items.get(5).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(6).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(7).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(8).is(ModItems.UNDERWORLD_CRYSTAL.get());
    }

    /**
     * Needs ingots at 0, 2, 6 and 8, a crystal at 1, indices 3 and 5 empty, the chestplate at 4
     * and an underworld powered elytra at 7. Only item types are checked, so stack sizes do not
     * matter.
     */
    private boolean matchesHellalloyElytraChestplateRecipe() {
        return items.get(0).is(ModItems.HELLALLOY_INGOT.get())
                && items.get(1).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(2).is(ModItems.HELLALLOY_INGOT.get())
                && items.get(3).isEmpty()
                && items.get(4).is(ModItems.HELLALLOY_CHESTPLATE.get())
                && items.get(5).isEmpty()
                && items.get(6).is(ModItems.HELLALLOY_INGOT.get())
                && items.get(7).is(ModItems.UNDERWORLD_POWERED_ELYTRA.get())
                && items.get(8).is(ModItems.HELLALLOY_INGOT.get());
    }

    /**
     * Same layout with styx items, but index 7 takes the hellalloy elytra chestplate that the
     * previous pattern produces, so the three patterns form a chain.
     */
    private boolean matchesStyxElytraChestplateRecipe() {
        return items.get(0).is(ModItems.STYX_INGOT.get())
                && items.get(1).is(ModItems.UNDERWORLD_CRYSTAL.get())
                && items.get(2).is(ModItems.STYX_INGOT.get())
                && items.get(3).isEmpty()
                && items.get(4).is(ModItems.STYX_CHESTPLATE.get())
                && items.get(5).isEmpty()
                && items.get(6).is(ModItems.STYX_INGOT.get())
                && items.get(7).is(ModItems.HELLALLOY_ELYTRA_CHESTPLATE.get())
                && items.get(8).is(ModItems.STYX_INGOT.get());
    }

    /**
     * Only chargeable items get their charge filled, so a forged elytra comes out fully charged
     * and any other item passes through unchanged.
     */
    private ItemStack prepareResult(ItemStack stack) {
        if (stack.getItem() instanceof ChargeableElytraItem chargeableElytraItem) {
            chargeableElytraItem.fillCharge(stack);
        }

        return stack;
    }

    /**
     * A fresh empty list clears slots missing from the tag before loading, and an absent progress
     * key reads as 0.
     */
    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items, registries);
        progress = tag.getInt("underworld_enchanter.progress");
    }

    /**
     * Progress is stored under its own prefixed key beside the item list that ContainerHelper
     * writes.
     */
    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
        tag.putInt("underworld_enchanter.progress", progress);
    }

    /**
     * Pairs a result with the recipe that produced it; a null holder marks a result from the fixed
     * patterns.
     */
    private record ResolvedForgeRecipe(ItemStack result, RecipeHolder<UnderworldEnchantingRecipe> recipeHolder) {
    }
}
