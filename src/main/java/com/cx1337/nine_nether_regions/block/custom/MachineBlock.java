/*
 * Gives each machine block its block entity, a server-only ticker and a menu opened on use.
 * Subclasses pass the block entity type and tick method, so newBlockEntity, getTicker and
 * useWithoutItem all work off the same type.
 */
package com.cx1337.nine_nether_regions.block.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public abstract class MachineBlock<E extends BlockEntity> extends BaseEntityBlock {
    /**
     * Kept as a supplier and read only when a block entity or ticker is needed, after registration
     * has filled the holder.
     */
    private final Supplier<BlockEntityType<E>> type;
    private final BlockEntityTicker<E> serverTicker;

    protected MachineBlock(Properties properties, Supplier<BlockEntityType<E>> type, BlockEntityTicker<E> serverTicker) {
        super(properties);
        this.type = type;
        this.serverTicker = serverTicker;
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return type.get().create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state,
                                                                  @NotNull BlockEntityType<T> blockEntityType) {
        // No ticker on the client; on the server createTickerHelper returns the ticker only when
        // the requested type is this block's type, else null.
        return level.isClientSide() ? null : createTickerHelper(blockEntityType, type.get(), serverTicker);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, Level level, @NotNull BlockPos pos,
                                                        @NotNull Player player, @NotNull BlockHitResult hitResult) {
        // Only the server opens the menu, and only when the block entity is a MenuProvider;
        // passing pos writes it to the buffer the client menu constructor receives.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof MenuProvider menuProvider) {
            player.openMenu(menuProvider, pos);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
        // Overrides BaseEntityBlock's invisible default so the block model is drawn.
        return RenderShape.MODEL;
    }
}
