// Stand-in for FML's loader, the host's launcher: starts the mod class named on the command line as a client.
package net.neoforged.fml;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.util.Arrays;

public final class ModLoader {
    private static IEventBus modBus;

    static {
        // The bus logs through log4j-api; without this it first warns that no logging implementation is present.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    // Registries are global, so a mod is loaded once per run, as the game does.
    public static synchronized IEventBus load(String modClassName) throws ReflectiveOperationException {
        if (modBus == null) {
            Class<?> modClass = Class.forName(modClassName);
            if (!modClass.isAnnotationPresent(Mod.class)) {
                throw new IllegalArgumentException(modClassName + " is not annotated @Mod");
            }
            IEventBus bus = BusBuilder.builder().build();
            modClass.getConstructor(IEventBus.class).newInstance(bus);
            for (Class<?> nested : modClass.getDeclaredClasses()) {
                EventBusSubscriber subscriber = nested.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.bus() == EventBusSubscriber.Bus.MOD
                        && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    bus.register(nested);
                }
            }
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
                bus.post(new RegisterEvent(registry));
            }
            bus.post(new RegisterMenuScreensEvent(MenuScreens.SCREENS));
            modBus = bus;
        }
        return modBus;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load(args[0]);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            registry.keySet().forEach(id -> System.out.println(registry + " " + id));
        }
        MenuScreens.SCREENS.keySet().forEach(type -> System.out.println("screen " + BuiltInRegistries.MENU.getKey(type)));
    }
}
