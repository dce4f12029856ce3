// Host stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class LivingEntity {
    private final Level level;

    public LivingEntity(Level level) { this.level = level; }

    public Level level() { return level; }
    public void gameEvent(Holder<GameEvent> event) { level.gameEvent(this, event); }
}
