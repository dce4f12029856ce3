package com.cx1337.nine_nether_regions.block.custom;

import com.cx1337.nine_nether_regions.block.entity.ModBlockEntities;
import com.cx1337.nine_nether_regions.block.entity.custom.ElytraChargerBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ElytraChargerBlock extends MachineBlock {
    public static final MapCodec<ElytraChargerBlock> CODEC = simpleCodec(ElytraChargerBlock::new);

    public ElytraChargerBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new ElytraChargerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state,
                                                                  @NotNull BlockEntityType<T> blockEntityType) {
        return level.isClientSide() ? null
                : createTickerHelper(blockEntityType, ModBlockEntities.ELYTRA_CHARGER.get(), ElytraChargerBlockEntity::serverTick);
    }
}
