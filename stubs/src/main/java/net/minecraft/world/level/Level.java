// Stand-in of Minecraft's Level: blocks in a map, scheduled ticks, entities, and a record of
// explosions, sounds and events.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;

public class Level implements LevelReader {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
    protected long gameTime;
    private final DamageSources damageSources = new DamageSources();
    private final Deque<Iterator<Runnable>> updates = new ArrayDeque<>();
    private final List<Iterator<Runnable>> addedUpdates = new ArrayList<>();
    private boolean updating;

    protected record ScheduledTick(BlockPos pos, Block block) {
    }

    public Level(boolean isClientSide, RandomSource random) {
        this.f_46443_ = isClientSide;
        this.f_46441_ = random;
    }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    @Override public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }

    /** Stores the state; on the server runs its onPlace, and with flag 1 updates the six neighbours. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (!f_46443_) {
            state.onPlace(this, pos, old, false);
        }
        if ((flags & 1) != 0) {
            List<Runnable> calls = new ArrayList<>();
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = pos.m_121945_(direction);
                calls.add(() -> m_8055_(neighbor).neighborChanged(this, neighbor, old.m_60734_(), pos, false));
            }
            addedUpdates.add(calls.iterator());
            if (!updating) {
                runNeighborUpdates();
            }
        }
        return true;
    }

    /** As the game's CollectingNeighborUpdater: updates caused inside a neighbour update run after it returns. */
    private void runNeighborUpdates() {
        updating = true;
        // Unlike the game's updater, there is no cap on chained updates, so updates that keep
        // causing updates run without limit.
        while (!addedUpdates.isEmpty() || !updates.isEmpty()) {
            for (int i = addedUpdates.size() - 1; i >= 0; i--) {
                updates.push(addedUpdates.get(i));
            }
            addedUpdates.clear();
            while (addedUpdates.isEmpty() && !updates.isEmpty()) {
                if (updates.peek().hasNext()) {
                    updates.peek().next().run();
                } else {
                    updates.pop();
                }
            }
        }
        updating = false;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // isMoving is ignored here; the game adds flag 64 when it is set.
        return m_7731_(pos, m_6425_(pos).createLegacyBlock(), 3);
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.putIfAbsent(new ScheduledTick(pos, block), gameTime + delay);
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Only records the explosion; unlike the game, no block is broken and no entity is hurt or
        // pushed.
        Explosion explosion = new Explosion(x, y, z, radius);
        explosions.add(explosion);
        return explosion;
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public DamageSources m_269111_() { return damageSources; }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Records the sound on either side whatever the excepted player, where the game leaves it
        // out for that player.
        record("sound " + sound.name() + " " + pos);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) {
        if (f_46443_) {
            record("local_sound " + sound.name());
        }
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        if (f_46443_) {
            record("particle " + particle);
        }
    }

    /**
     * Records the event instead of passing it to the game's listeners.
     */
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { record("game_event " + event.name() + " " + pos); }
    public void m_46796_(int type, BlockPos pos, int data) { record("level_event " + type + " " + pos); }
    public void record(String event) { events.add(event); }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }
}
