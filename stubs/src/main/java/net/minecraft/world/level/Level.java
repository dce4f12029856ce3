// Host stand-in; the level is its own registry lookup.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

@SuppressWarnings({"unchecked", "rawtypes"})
public class Level implements HolderLookup.Provider {
    private final boolean isClientSide;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    public final List<Holder<GameEvent>> gameEvents = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }
    // A position without a block entity gives null here, where Minecraft returns a block state
    // such as air.
    public BlockState getBlockState(BlockPos pos) { return blockEntities.containsKey(pos) ? blockEntities.get(pos).getBlockState() : null; }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public HolderLookup.Provider registryAccess() { return this; }
    // Only records the event; nothing listens, unlike Minecraft, which dispatches it to listeners.
    public void gameEvent(LivingEntity entity, Holder<GameEvent> event) { gameEvents.add(event); }

    // Only entity blocks are kept, each with the block entity it creates.
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blockEntities.remove(pos);
        if (state.getBlock() instanceof BaseEntityBlock block) {
            blockEntities.put(pos, block.newBlockEntity(pos, state));
            blockEntities.get(pos).setLevel(this);
        }
        return true;
    }

    public void tickBlockEntities() {
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            BlockState state = entity.getBlockState();
            BlockEntityTicker ticker = ((BaseEntityBlock) state.getBlock()).getTicker(this, state, entity.getType());
            if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
        }
    }
}
