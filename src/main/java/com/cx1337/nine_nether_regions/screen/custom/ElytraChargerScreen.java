/*
 * Draws the charger menu with the mod's textures/gui/elytra_charger.png texture.
 */
package com.cx1337.nine_nether_regions.screen.custom;

import com.cx1337.nine_nether_regions.menu.custom.ElytraChargerMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ElytraChargerScreen extends MachineScreen<ElytraChargerMenu> {
    public ElytraChargerScreen(ElytraChargerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, "elytra_charger");
    }
}
