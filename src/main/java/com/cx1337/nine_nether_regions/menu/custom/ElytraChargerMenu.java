/*
 * Builds the elytra charger's menu on MachineMenu, with two input slots and an output.
 */
package com.cx1337.nine_nether_regions.menu.custom;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.block.entity.custom.ElytraChargerBlockEntity;
import com.cx1337.nine_nether_regions.menu.ModMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;

public class ElytraChargerMenu extends MachineMenu {
    /**
     * Client-side constructor: an empty container of the block entity's slot count and two data
     * values are filled by server sync, and NULL access lets stillValid always pass.
     */
    public ElytraChargerMenu(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, inventory, new SimpleContainer(ElytraChargerBlockEntity.SLOT_COUNT), new SimpleContainerData(2),
            ContainerLevelAccess.NULL);
    }

    public ElytraChargerMenu(int containerId, Inventory inventory, Container container, ContainerData data,
                             ContainerLevelAccess access) {
        // The six numbers are x, y pairs for slots 0, 1 and the output 2, so the container can
        // have at most three slots before MachineMenu reads past the array.
        super(ModMenuTypes.ELYTRA_CHARGER.get(), ModBlocks.ELYTRA_CHARGER.get(), containerId, inventory, container, data, access,
            56, 17, 56, 53, 124, 35);
    }
}
