// Host stand-in.
package net.neoforged.fml;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import static net.minecraft.core.registries.BuiltInRegistries.REGISTRY;

public class ModLoader {
    private static boolean loaded;

    // Once per run, as registries are global.
    public static void load(String modClassName) throws ReflectiveOperationException {
        if (loaded) return;
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus bus = BusBuilder.builder().build();
        Class<?> modClass = Class.forName(modClassName);
        modClass.getConstructor(IEventBus.class).newInstance(bus);
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            // Only nested classes of the mod class are scanned, and the annotation's dist and bus
            // are ignored, unlike FML.
            if (nested.isAnnotationPresent(EventBusSubscriber.class)) bus.register(nested);
        }
        REGISTRY.forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new RegisterMenuScreensEvent());
        loaded = true;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        load(args[0]);
        for (Registry<?> registry : REGISTRY) registry.keySet().forEach(id -> System.out.println(registry + " " + id));
    }
}
