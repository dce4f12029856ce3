/*
 * Declares the two machine blocks in a deferred register under the mod's namespace. Each holder
 * resolves to its block only after register has attached the register to the mod bus and block
 * registration has run.
 */
package com.cx1337.nine_nether_regions.block;

import com.cx1337.nine_nether_regions.block.custom.ElytraChargerBlock;
import com.cx1337.nine_nether_regions.block.custom.UnderworldEnchanterBlock;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(BuiltInRegistries.BLOCK, "nine_nether_regions");

    /**
     * The supplier runs during registration, so the block object is created then, not when this
     * class loads.
     */
    public static final DeferredHolder<Block, Block> UNDERWORLD_ENCHANTER = BLOCKS.register("underworld_enchanter",
        () -> new UnderworldEnchanterBlock(BlockBehaviour.Properties.of()));

    public static final DeferredHolder<Block, Block> ELYTRA_CHARGER = BLOCKS.register("elytra_charger",
        () -> new ElytraChargerBlock(BlockBehaviour.Properties.of()));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
