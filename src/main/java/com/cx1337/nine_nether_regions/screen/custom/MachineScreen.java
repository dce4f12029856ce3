/*
 * Draws a machine menu's background from one texture per machine and overlays a progress arrow
 * sized from the menu's synced progress.
 */
package com.cx1337.nine_nether_regions.screen.custom;

import com.cx1337.nine_nether_regions.menu.custom.MachineMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

// Client side only.
public abstract class MachineScreen<T extends MachineMenu> extends AbstractContainerScreen<T> {
    private final ResourceLocation texture;

    protected MachineScreen(T menu, Inventory inventory, Component title, String textureName) {
        super(menu, inventory, title);
        this.texture = ResourceLocation.fromNamespaceAndPath("nine_nether_regions", "textures/gui/" + textureName + ".png");
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(texture, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // The arrow sprite sits in the texture just right of the panel, at u = imageWidth. It is
        // drawn 17 high and 0-24 wide, for example 12 pixels at half progress.
        guiGraphics.blit(texture, leftPos + 89, topPos + 34, imageWidth, 0, menu.getScaledProgress(24), 17);
    }
}
