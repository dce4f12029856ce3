// Host stand-in: 9 hotbar slots, then 27 main slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    /**
     * Minecraft's inventory also holds armour and offhand slots, 41 in all.
     */
    public Inventory(Player player) { super(36); }
}
