/*
 * Builds the enchanter's menu on MachineMenu with eleven slot positions and sends shift-clicked
 * crystals only toward the catalyst slot.
 */
package com.cx1337.nine_nether_regions.menu.custom;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.block.entity.custom.UnderworldEnchanterBlockEntity;
import com.cx1337.nine_nether_regions.item.ModItems;
import com.cx1337.nine_nether_regions.menu.ModMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;

public class UnderworldEnchanterMenu extends MachineMenu {
    /**
     * One x, y pair per container slot in order: a 3 by 3 grid at x 30, 48, 66 and y 17, 35, 53
     * for slots 0-8, then (98, 53) and (124, 35).
     */
    private static final int[] SLOT_POSITIONS = {
        30, 17, 48, 17, 66, 17, 30, 35, 48, 35, 66, 35, 30, 53, 48, 53, 66, 53, 98, 53, 124, 35
    };

    /**
     * Client-side constructor; the empty container and two data values are filled by server sync.
     */
    public UnderworldEnchanterMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, inventory, new SimpleContainer(UnderworldEnchanterBlockEntity.SLOT_COUNT), new SimpleContainerData(2),
            ContainerLevelAccess.NULL);
    }

    public UnderworldEnchanterMenu(int containerId, Inventory inventory, Container container, ContainerData data,
                                   ContainerLevelAccess access) {
        super(ModMenuTypes.UNDERWORLD_ENCHANTER.get(), ModBlocks.UNDERWORLD_ENCHANTER.get(), containerId, inventory, container, data, access, SLOT_POSITIONS);
    }

    // A crystal goes to the catalyst slot; anything else only fits the grid.
    @Override
    protected boolean moveToMachine(ItemStack stack) {
        // The end index is exclusive, so the output is never a target. If the crystal cannot go
        // in, nothing falls back to the grid and the shift-click moves nothing.
        return stack.is(ModItems.UNDERWORLD_CRYSTAL.get())
            ? moveItemStackTo(stack, UnderworldEnchanterBlockEntity.CATALYST_SLOT, UnderworldEnchanterBlockEntity.OUTPUT_SLOT, false)
            : super.moveToMachine(stack);
    }
}
