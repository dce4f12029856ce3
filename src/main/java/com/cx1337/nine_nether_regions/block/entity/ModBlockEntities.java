/*
 * Registers two block entity types under the "nine_nether_regions" namespace through one deferred
 * register, each pairing a constructor reference with one block from ModBlocks. Nothing is
 * registered until register hands the deferred register to an event bus, and the holders can be
 * read only after that registration has run.
 */
package com.cx1337.nine_nether_regions.block.entity;

import com.cx1337.nine_nether_regions.block.ModBlocks;
import com.cx1337.nine_nether_regions.block.entity.custom.ElytraChargerBlockEntity;
import com.cx1337.nine_nether_regions.block.entity.custom.UnderworldEnchanterBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES
            = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "nine_nether_regions");

    /**
     * The supplier runs only when registration fires, so the block holder it reads must already be
     * bound by then; passing null to build attaches no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<UnderworldEnchanterBlockEntity>> UNDERWORLD_ENCHANTER
            = BLOCK_ENTITIES.register("underworld_enchanter", () -> BlockEntityType.Builder.of(
            UnderworldEnchanterBlockEntity::new, ModBlocks.UNDERWORLD_ENCHANTER.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ElytraChargerBlockEntity>> ELYTRA_CHARGER
            = BLOCK_ENTITIES.register("elytra_charger", () -> BlockEntityType.Builder.of(
            ElytraChargerBlockEntity::new, ModBlocks.ELYTRA_CHARGER.get()).build(null));

    /**
     * Must be given the mod event bus before the registry event fires, or neither holder is ever
     * bound.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
