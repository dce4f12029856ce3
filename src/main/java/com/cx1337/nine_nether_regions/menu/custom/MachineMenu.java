/*
 * Turns a machine's container and the player's inventory into menu slots, syncs two progress
 * values for the screen's arrow and routes shift-clicks between both sides. Subclasses give slot
 * positions and can narrow moveToMachine.
 */
package com.cx1337.nine_nether_regions.menu.custom;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

// The machine's slots, the last its output, then the player's 27 + 9.
public abstract class MachineMenu extends AbstractContainerMenu {
    private final Container container;
    private final ContainerData data;
    private final ContainerLevelAccess access;
    private final Block block;

    // An x, y pair for each machine slot.
    protected MachineMenu(MenuType<?> menuType, Block block, int containerId, Inventory inventory, Container container,
                          ContainerData data, ContainerLevelAccess access, int... slotPositions) {
        super(menuType, containerId);
        this.container = container;
        this.data = data;
        this.access = access;
        this.block = block;

        // The last container slot is always the output, and slotPositions needs two values per
        // container slot.
        int outputSlot = container.getContainerSize() - 1;
        for (int slot = 0; slot <= outputSlot; slot++) {
            addSlot(new Slot(container, slot, slotPositions[slot * 2], slotPositions[slot * 2 + 1]) {
                @Override
                public boolean mayPlace(@NotNull ItemStack stack) {
                    // Players never place into the output; other slots follow the container's
                    // canPlaceItem.
                    return getContainerSlot() != outputSlot && container.canPlaceItem(getContainerSlot(), stack);
                }
            });
        }

        for (int slot = 0; slot < 36; slot++) {
            // Menu slots 0-26 show inventory 9-35 in rows from y 84, and 27-35 show the hotbar 0-8
            // at y 142; with three machine slots, hotbar 0 is menu slot 30.
            addSlot(new Slot(inventory, (slot + 9) % 36, 8 + slot % 9 * 18, slot < 27 ? 84 + slot / 9 * 18 : 142));
        }

        addDataSlots(data);
    }

    public int getScaledProgress(int arrowWidth) {
        int total = data.get(1);
        // Integer math, and 0 when the total is 0: progress 50 of 100 at width 24 gives 12.
        return total > 0 ? data.get(0) * arrowWidth / total : 0;
    }

    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int machineSlots = container.getContainerSize();
        // Machine items go to the player slots, filling from the end, so the hotbar's last slot
        // comes first. Returning EMPTY when nothing moved ends the vanilla quick-move loop.
        if (index < machineSlots ? !moveItemStackTo(stack, machineSlots, slots.size(), true) : !moveToMachine(stack)) {
            return ItemStack.EMPTY;
        }

        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    protected boolean moveToMachine(ItemStack stack) {
        // The end index is exclusive, so the output is never a target.
        return moveItemStackTo(stack, 0, container.getContainerSize() - 1, false);
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return stillValid(access, player, block);
    }
}
