/*
 * Charges a chargeable elytra: an elytra item in the input slot plus one underworld crystal in the
 * fuel slot becomes a single fully charged copy in the output slot after CHARGE_TIME server ticks.
 * Each tick, serverTick asks canCharge, which builds the would-be result through getChargedResult
 * and checks that the output slot can take it. While that holds, progress counts up; at the limit,
 * chargeItem consumes one input and one fuel and stores the result. Progress is shared with the
 * menu through dataAccess and is saved and loaded with the three slots.
 */
package com.cx1337.nine_nether_regions.block.entity.custom;

import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.item.ModItems;
import com.cx1337.nine_nether_regions.item.custom.ChargeableElytraItem;
import com.cx1337.nine_nether_regions.menu.custom.ElytraChargerMenu;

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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ElytraChargerBlockEntity extends BaseContainerBlockEntity {
    public static final int INPUT_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;
    public static final int SLOT_COUNT = 3;
    /**
     * Ticks of uninterrupted charging per item, so 100 ticks is 5 seconds at the game's 20 ticks
     * per second.
     */
    public static final int CHARGE_TIME = 100;

    private NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);

    /**
     * Reset to 0 after each finished charge and whenever charging stops being possible, so a
     * partial charge is lost when an input is removed.
     */
    private int progress;

    /**
     * Index 0 is the live progress and index 1 the constant total, letting the menu compute a
     * ratio such as 50 of 100; only index 0 can be written, and any other index reads as 0.
     */
    private final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> CHARGE_TIME;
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

    public ElytraChargerBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.ELYTRA_CHARGER.get(), pos, blockState);
    }

    /**
     * A charge completes on the 100th eligible tick: at progress 99 the counter rises to 100 and
     * the second check fires in that same tick; setChanged runs only when progress moved, so idle
     * ticks do not mark the block dirty.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, ElytraChargerBlockEntity blockEntity) {
        boolean changed = false;

        if (blockEntity.canCharge()) {
            if (blockEntity.progress < CHARGE_TIME) {
                blockEntity.progress++;
                changed = true;
            }

            // A separate if rather than an else, so the charge finishes in the tick the limit is
            // reached, and a loaded progress already at or above the limit also completes.
            if (blockEntity.progress >= CHARGE_TIME) {
                blockEntity.chargeItem();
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
     * Only the input and fuel slots accept stacks, and only of their own kind; the output slot and
     * any other index reject everything.
     */
    @Override
    public boolean canPlaceItem(int slot, @NotNull ItemStack stack) {
        return switch (slot) {
            case INPUT_SLOT -> stack.getItem() instanceof ChargeableElytraItem;
            case FUEL_SLOT -> stack.is(ModItems.UNDERWORLD_CRYSTAL.get());
            default -> false;
        };
    }

    @Override
    protected @NotNull Component getDefaultName() {
        return Component.translatable("block.nine_nether_regions.elytra_charger");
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
        return new ElytraChargerMenu(containerId, inventory, this, dataAccess, ContainerLevelAccess.create(level, worldPosition));
    }

    public ContainerData getDataAccess() {
        return dataAccess;
    }

    public boolean isCharging() {
        return progress > 0;
    }

    /**
     * Because && binds tighter than ||, the output either is empty or holds the identical charged
     * item with room left below its maximum stack size.
     */
    private boolean canCharge() {
        ItemStack chargedResult = getChargedResult();
        if (chargedResult.isEmpty()) {
            return false;
        }

        ItemStack output = items.get(OUTPUT_SLOT);
        return output.isEmpty()
                || ItemStack.isSameItemSameComponents(output, chargedResult)
                && output.getCount() < output.getMaxStackSize();
    }

    /**
     * Returns EMPTY when the input is not chargeable, the fuel is not a crystal, or the input
     * already holds its maximum charge, so a full elytra is never charged again. It is called by
     * canCharge every tick and again by chargeItem.
     */
    private ItemStack getChargedResult() {
        ItemStack input = items.get(INPUT_SLOT);
        ItemStack fuel = items.get(FUEL_SLOT);
        if (!(input.getItem() instanceof ChargeableElytraItem chargeableElytraItem)
                || !fuel.is(ModItems.UNDERWORLD_CRYSTAL.get())) {
            return ItemStack.EMPTY;
        }

        if (chargeableElytraItem.getCharge(input) >= chargeableElytraItem.getMaxCharge()) {
            return ItemStack.EMPTY;
        }

        // A one-item copy, so a stacked input yields one output per charge and the input slot is
        // left as it was until chargeItem shrinks it.
        ItemStack result = input.copyWithCount(1);
        chargeableElytraItem.fillCharge(result);
        return result;
    }

    /**
     * Recomputes the result instead of reusing the tick's earlier one, then takes exactly one item
     * from the input slot and one from the fuel slot.
     */
    private void chargeItem() {
        ItemStack result = getChargedResult();
        if (result.isEmpty()) {
            return;
        }

        items.get(INPUT_SLOT).shrink(1);
        items.get(FUEL_SLOT).shrink(1);

        ItemStack output = items.get(OUTPUT_SLOT);
        // An empty output receives the new stack; a matching output grows by one.
        if (output.isEmpty()) {
            items.set(OUTPUT_SLOT, result);
        } else if (ItemStack.isSameItemSameComponents(output, result)) {
            output.grow(1);
        }
    }

    /**
     * Starts from a fresh empty list so slots absent from the tag end up empty rather than keeping
     * old stacks; a missing progress key reads as 0.
     */
    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items, registries);
        progress = tag.getInt("elytra_charger.progress");
    }

    /**
     * Progress is stored under its own prefixed key next to the item list that ContainerHelper
     * writes.
     */
    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
        tag.putInt("elytra_charger.progress", progress);
    }
}
