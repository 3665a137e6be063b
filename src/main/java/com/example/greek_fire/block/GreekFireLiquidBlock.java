/*
 * A liquid block that, once ignited, turns the face-connected group of ModBlocks.GREEK_FIRE_BLOCK
 * cells at or beside it into explosions and flame squares. There are four ways to ignite it.
 * m_6807_ and m_6861_ check for a neighbouring Blocks.f_50083_ or GREEK_FIRE_FLAME block, m_7592_
 * reacts to an explosion, m_6227_ reacts to a player holding one of two ignition items, and other
 * code can call triggerExternalIgnition. Every path ends in igniteCluster, which gathers the
 * group, clears every cell, then explodes each one and places flames around it.
 */
package com.example.greek_fire.block;

import com.example.greek_fire.registry.ModBlocks;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.BlockHitResult;

public class GreekFireLiquidBlock extends LiquidBlock {
    /**
     * Strength of each per-cell explosion; one is created for every cell in an ignited group.
     */
    private static final float EXPLOSION_POWER = 1.0F;

    public GreekFireLiquidBlock(Supplier<? extends FlowingFluid> supplier, BlockBehaviour.Properties properties) {
        super(supplier, properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // Both hooks run the same neighbour check, so a group ignites through whichever hook first
        // sees a flame beside it.
        tryIgniteFromNeighbors(level, pos);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        tryIgniteFromNeighbors(level, pos);
    }

    @Override
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
        super.m_7592_(level, pos, explosion);
        // Explosions in a level that is not a ServerLevel ignite nothing.
        if (level instanceof ServerLevel serverLevel) {
            igniteAtOrNearby(serverLevel, pos);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        // Any other item returns PASS, leaving the interaction to other handlers.
        if (!isIgnitionItem(held)) {
            return InteractionResult.PASS;
        }

        if (!level.f_46443_) {
            // The cast relies on f_46443_ being false in this branch; the item cost is also
            // applied only here.
            igniteCluster((ServerLevel) level, pos);
            if (held.m_150930_(Items.f_42409_)) {
                held.m_41622_(1, player, p -> p.m_21190_(hand));
            } else if (held.m_150930_(Items.f_42613_) && !player.m_150110_().f_35937_) {
                held.m_41774_(1);
            }
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    private static boolean isIgnitionItem(ItemStack stack) {
        return stack.m_150930_(Items.f_42409_) || stack.m_150930_(Items.f_42613_);
    }

    private static void tryIgniteFromNeighbors(Level level, BlockPos pos) {
        // Neighbour checks do nothing unless f_46443_ is false and the level is a ServerLevel.
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!hasIgnitionNeighbor(level, pos)) {
            return;
        }

        igniteCluster(serverLevel, pos);
    }

    /**
     * Entry point for other code, needing a ServerLevel.
     */
    public static void triggerExternalIgnition(ServerLevel level, BlockPos pos) {
        igniteAtOrNearby(level, pos);
    }

    private static void igniteAtOrNearby(ServerLevel level, BlockPos pos) {
        // pos itself is tried first; after that, only the first neighbouring group in
        // Direction.values() order is ignited, even when other sides touch other groups.
        if (level.m_8055_(pos).m_60713_(ModBlocks.GREEK_FIRE_BLOCK.get())) {
            igniteCluster(level, pos);
            return;
        }

        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            if (level.m_8055_(neighborPos).m_60713_(ModBlocks.GREEK_FIRE_BLOCK.get())) {
                igniteCluster(level, neighborPos);
                return;
            }
        }
    }

    private static boolean hasIgnitionNeighbor(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockState neighbor = level.m_8055_(pos.m_121945_(direction));
            // Because placeGreekFireRing places GREEK_FIRE_FLAME blocks, pools that see one beside
            // them through these checks can ignite in turn.
            if (neighbor.m_60713_(Blocks.f_50083_) || neighbor.m_60713_(ModBlocks.GREEK_FIRE_FLAME.get())) {
                return true;
            }
        }

        return false;
    }

    // Removes the whole connected pool first, then explodes each former fluid block and surrounds it with flames.
    private static void igniteCluster(ServerLevel level, BlockPos start) {
        Set<BlockPos> fluidBlocks = collectConnectedGreekFire(level, start);
        // An empty set means start holds no GREEK_FIRE_BLOCK, for instance a cell already cleared
        // by an earlier ignition.
        if (fluidBlocks.isEmpty()) {
            return;
        }

        // A cell that a nested ignition already took while this loop removed its neighbours is
        // dropped here, so it explodes once.
        fluidBlocks.removeIf(fluidPos -> !level.m_8055_(fluidPos).m_60713_(ModBlocks.GREEK_FIRE_BLOCK.get())
                || !level.m_7731_(fluidPos, Blocks.f_50016_.m_49966_(), 3));

        // Explosions and flame squares begin only after every cell of the group is cleared.
        for (BlockPos fluidPos : fluidBlocks) {
            level.m_254849_(null, fluidPos.m_123341_() + 0.5D, fluidPos.m_123342_() + 0.5D, fluidPos.m_123343_() + 0.5D,
                    EXPLOSION_POWER, Level.ExplosionInteraction.BLOCK);
            // Squares of neighbouring cells overlap; a cell already filled by an earlier square no
            // longer passes m_60795_ and is skipped.
            placeGreekFireRing(level, fluidPos);
        }
    }

    /**
     * Positions are queued unchecked and filtered when dequeued: visited.add discards repeats and
     * non-matching cells end that branch. The group has no size limit.
     */
    private static Set<BlockPos> collectConnectedGreekFire(BlockGetter level, BlockPos start) {
        Set<BlockPos> visited = new HashSet<>();
        Set<BlockPos> fluidBlocks = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.removeFirst();
            if (!visited.add(current) || !level.m_8055_(current).m_60713_(ModBlocks.GREEK_FIRE_BLOCK.get())) {
                continue;
            }

            fluidBlocks.add(current.m_7949_());
            for (Direction direction : Direction.values()) {
                queue.addLast(current.m_121945_(direction));
            }
        }

        return fluidBlocks;
    }

    /**
     * Covers a 7 by 7 square in the centre's own layer, with dx and dz from -3 to 3 and the centre
     * included; only cells passing m_60795_ receive a flame, written with flags 3.
     */
    private static void placeGreekFireRing(Level level, BlockPos center) {
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                var flamePos = center.m_7918_(dx, 0, dz);
                if (level.m_8055_(flamePos).m_60795_()) {
                    level.m_7731_(flamePos, ModBlocks.GREEK_FIRE_FLAME.get().m_49966_(), 3);
                }
            }
        }
    }
}
