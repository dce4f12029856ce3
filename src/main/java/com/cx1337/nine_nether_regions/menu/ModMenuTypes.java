/*
 * Declares the mod's menu types in a deferred register under the nine_nether_regions namespace.
 * The holders only resolve after register has attached the register to the event bus and
 * registration has run.
 */
package com.cx1337.nine_nether_regions.menu;

import com.cx1337.nine_nether_regions.menu.custom.ElytraChargerMenu;
import com.cx1337.nine_nether_regions.menu.custom.UnderworldEnchanterMenu;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenuTypes {
    private ModMenuTypes() {
    }

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
        DeferredRegister.create(BuiltInRegistries.MENU, "nine_nether_regions");

    public static final DeferredHolder<MenuType<?>, MenuType<UnderworldEnchanterMenu>> UNDERWORLD_ENCHANTER =
        MENU_TYPES.register("underworld_enchanter", () -> IMenuTypeExtension.create(UnderworldEnchanterMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ElytraChargerMenu>> ELYTRA_CHARGER =
        MENU_TYPES.register("elytra_charger", () -> IMenuTypeExtension.create(ElytraChargerMenu::new));

    /**
     * Call this once with the mod event bus during mod construction. Until then, neither holder
     * resolves.
     */
    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
