/*
 * Ties the shared machine block logic to the underworld enchanter's block entity type and its
 * static server tick, so placing the block creates that entity, ticks it on the server and opens
 * its menu on use.
 */
package com.cx1337.nine_nether_regions.block.custom;

import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.block.entity.custom.UnderworldEnchanterBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BaseEntityBlock;

import org.jetbrains.annotations.NotNull;

public class UnderworldEnchanterBlock extends MachineBlock<UnderworldEnchanterBlockEntity> {
    public static final MapCodec<UnderworldEnchanterBlock> CODEC = simpleCodec(UnderworldEnchanterBlock::new);

    public UnderworldEnchanterBlock(Properties properties) {
        super(properties, ModBlockEntities.UNDERWORLD_ENCHANTER, UnderworldEnchanterBlockEntity::serverTick);
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
}
