/*
 * Draws the enchanter menu with the mod's textures/gui/underworld_enchanter.png texture and the
 * shared progress arrow.
 */
package com.cx1337.nine_nether_regions.screen.custom;

import com.cx1337.nine_nether_regions.menu.custom.UnderworldEnchanterMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class UnderworldEnchanterScreen extends MachineScreen<UnderworldEnchanterMenu> {
    public UnderworldEnchanterScreen(UnderworldEnchanterMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "underworld_enchanter");
    }
}
