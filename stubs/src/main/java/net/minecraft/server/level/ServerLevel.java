// Stand-in of Minecraft's ServerLevel: the server's level, whose tick runs the due scheduled ticks.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(RandomSource random) { super(false, random); }

    /** One game tick: each tick now due runs if its block is still at its position. */
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduledTicks.entrySet().stream().filter(e -> e.getValue() <= gameTime)
                .sorted(java.util.Map.Entry.comparingByValue()).map(java.util.Map.Entry::getKey).toList();
        for (ScheduledTick tick : due) {
            scheduledTicks.remove(tick);
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block())) {
                tick.block().m_213897_(state, this, tick.pos(), f_46441_);
            }
        }
    }
}
