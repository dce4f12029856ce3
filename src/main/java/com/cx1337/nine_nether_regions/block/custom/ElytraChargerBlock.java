/*
 * Ties the shared machine block logic to the elytra charger's block entity type and its static
 * server tick, so the block creates, ticks and opens that block entity.
 */
package com.cx1337.nine_nether_regions.block.custom;

import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.block.entity.custom.ElytraChargerBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.BaseEntityBlock;

import org.jetbrains.annotations.NotNull;

public class ElytraChargerBlock extends MachineBlock<ElytraChargerBlockEntity> {
    /**
     * Rebuilds the block from its properties alone, which the one-argument constructor allows.
     */
    public static final MapCodec<ElytraChargerBlock> CODEC = simpleCodec(ElytraChargerBlock::new);

    public ElytraChargerBlock(Properties properties) {
        super(properties, ModBlockEntities.ELYTRA_CHARGER, ElytraChargerBlockEntity::serverTick);
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
}
