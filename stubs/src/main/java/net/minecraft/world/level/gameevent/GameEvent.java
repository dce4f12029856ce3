// Host stand-in.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.Holder;

public class GameEvent {
    public static final Holder<GameEvent> ELYTRA_GLIDE = Holder.direct(new GameEvent());
}
