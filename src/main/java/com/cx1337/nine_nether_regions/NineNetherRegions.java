/*
 * Sets the mod up. The constructor receives the mod event bus and attaches every deferred
 * register, so blocks, items, armour materials, data components, block entity types, menu types
 * and recipes get registered. A client-only subscriber then binds each machine menu type to the
 * screen that draws it. The registers must be attached here, before registration events fire, or
 * their holders never resolve.
 */
package com.cx1337.nine_nether_regions;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.data.component.ModDataComponents;
import com.cx1337.nine_nether_regions.item.ModItems;
import com.cx1337.nine_nether_regions.menu.ModMenuTypes;
import com.cx1337.nine_nether_regions.recipe.ModRecipes;
import com.cx1337.nine_nether_regions.screen.custom.ElytraChargerScreen;
import com.cx1337.nine_nether_regions.screen.custom.UnderworldEnchanterScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@Mod("nine_nether_regions")
public class NineNetherRegions {
    public NineNetherRegions(IEventBus modEventBus) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipes.register(modEventBus);
    }

    /**
     * Registered only on the client, so the screen classes are never touched on a dedicated
     * server.
     */
    @EventBusSubscriber(modid = "nine_nether_regions", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerScreens(RegisterMenuScreensEvent event) {
            event.register(ModMenuTypes.ELYTRA_CHARGER.get(), ElytraChargerScreen::new);
            event.register(ModMenuTypes.UNDERWORLD_ENCHANTER.get(), UnderworldEnchanterScreen::new);
        }
    }
}
