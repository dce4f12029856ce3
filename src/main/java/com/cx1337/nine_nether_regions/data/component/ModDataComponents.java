/*
 * Registers the integer item data component that holds an elytra's charge; register attaches it to
 * the mod bus.
 */
package com.cx1337.nine_nether_regions.data.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
        DeferredRegister.create(BuiltInRegistries.DATA_COMPONENT_TYPE, "nine_nether_regions");

    /**
     * The persistent codec keeps the charge in saved item stacks, and VAR_INT sends it to clients,
     * so charge bars and tooltips there see the server's value.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ELYTRA_CHARGE =
        DATA_COMPONENT_TYPES.register("elytra_charge", () -> DataComponentType.<Integer>builder()
            .persistent(Codec.INT)
            .networkSynchronized(ByteBufCodecs.VAR_INT)
            .build());

    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
