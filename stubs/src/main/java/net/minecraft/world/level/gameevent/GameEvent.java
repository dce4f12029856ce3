// Stand-in for Minecraft 1.21.1's GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public class GameEvent {
    public static final Holder<GameEvent> ELYTRA_GLIDE = Holder.direct(new GameEvent());
}
