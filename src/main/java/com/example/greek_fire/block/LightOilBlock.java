/*
 * Makes a liquid block that, on the server, burns away its whole connected body once touched off.
 * Two superclass hooks recheck the six neighbours, an explosion hook and triggerExternalIgnition
 * ignite at or next to a position, and a player holding an ignition item lights it directly; all
 * of these end in igniteCluster. That method flood-fills face-adjacent light oil, clears each
 * cell, then sets off one explosion and a 7 by 7 square of Blocks.f_50083_ per cleared cell.
 * Explosions and placements can reach other oil and re-enter these hooks, so ignitions can nest
 * inside one another.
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

public class LightOilBlock extends LiquidBlock {
    /**
     * Strength of each per-cell explosion; a body of n cells gives n explosions of this size, not
     * one larger blast.
     */
    private static final float EXPLOSION_POWER = 1.0F;

    public LightOilBlock(Supplier<? extends FlowingFluid> supplier, BlockBehaviour.Properties properties) {
        super(supplier, properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // Runs after the superclass handling each time this hook fires; on the client
        // tryIgniteFromNeighbors returns at once.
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
        // igniteAtOrNearby also covers the case where this position no longer holds light oil, by
        // falling back to an adjacent oil cell.
        if (level instanceof ServerLevel serverLevel) {
            igniteAtOrNearby(serverLevel, pos);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        // Any other held item passes, so normal use of that item goes on.
        if (!isIgnitionItem(held)) {
            return InteractionResult.PASS;
        }

        // All world and stack changes happen only where f_46443_ is false; the returned result is
        // built from that same flag.
        if (!level.f_46443_) {
            igniteCluster((ServerLevel) level, pos);
            // One ignition item takes one point of damage through m_41622_, whose callback runs
            // m_21190_ for the hand; the other is shrunk by one unless the abilities flag f_35937_
            // is set.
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
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) {
            return;
        }

        if (hasIgnitionNeighbor(level, pos)) {
            igniteCluster(serverLevel, pos);
        }
    }

    /**
     * Entry point for other code holding a server level and a position at or next to oil; it
     * behaves the same as the explosion hook.
     */
    public static void triggerExternalIgnition(ServerLevel level, BlockPos pos) {
        igniteAtOrNearby(level, pos);
    }

    /**
     * Checks the position itself first, then the six neighbours in Direction.values() order, and
     * ignites only the first oil cell found; if two neighbours belong to separate bodies, the
     * later one is left alone.
     */
    private static void igniteAtOrNearby(ServerLevel level, BlockPos pos) {
        if (level.m_8055_(pos).m_60713_(ModBlocks.LIGHT_OIL_BLOCK.get())) {
            igniteCluster(level, pos);
            return;
        }

        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            if (level.m_8055_(neighborPos).m_60713_(ModBlocks.LIGHT_OIL_BLOCK.get())) {
                igniteCluster(level, neighborPos);
                return;
            }
        }
    }

    /**
     * True if any of the six face neighbours is Blocks.f_50083_ or one of the two Greek fire
     * blocks; diagonal neighbours are not checked.
     */
    private static boolean hasIgnitionNeighbor(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockState neighbor = level.m_8055_(pos.m_121945_(direction));
            if (neighbor.m_60713_(Blocks.f_50083_)
                    || neighbor.m_60713_(ModBlocks.GREEK_FIRE_FLAME.get())
                    || neighbor.m_60713_(ModBlocks.GREEK_FIRE_BLOCK.get())) {
                return true;
            }
        }
        return false;
    }

    private static void igniteCluster(ServerLevel level, BlockPos start) {
        Set<BlockPos> oilBlocks = collectConnectedOil(level, start);
        // Empty when start is not light oil, because the flood fill records only oil cells.
        if (oilBlocks.isEmpty()) {
            return;
        }

        // A cell that a nested ignition already took while this loop removed its neighbours is
        // dropped here, so it explodes once.
        oilBlocks.removeIf(oilPos -> !level.m_8055_(oilPos).m_60713_(ModBlocks.LIGHT_OIL_BLOCK.get())
                || !level.m_7731_(oilPos, Blocks.f_50016_.m_49966_(), 3));

        // Every remaining cell is already cleared, so an explosion here that reaches other oil
        // starts its own nested cluster instead of walking these cells again; for example, a line
        // of three oil cells gives three explosions, each at a cell centre offset by 0.5 on every
        // axis, and three fire squares.
        for (BlockPos oilPos : oilBlocks) {
            level.m_254849_(null, oilPos.m_123341_() + 0.5, oilPos.m_123342_() + 0.5, oilPos.m_123343_() + 0.5, EXPLOSION_POWER, Level.ExplosionInteraction.BLOCK);
            placeFireRing(level, oilPos);
        }
    }

    /**
     * Breadth-first fill over face neighbours: each dequeued position is examined once, but only
     * oil cells enqueue their six neighbours, so the search stops one cell past the body's edge.
     * There is no size limit, so a large body is walked in full within one call.
     */
    private static Set<BlockPos> collectConnectedOil(BlockGetter level, BlockPos start) {
        Set<BlockPos> visited = new HashSet<>();
        Set<BlockPos> oilBlocks = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);

        while (!queue.isEmpty()) {
            BlockPos current = queue.removeFirst();
            // A position can be queued several times by different oil neighbours; visited.add
            // returning false skips the repeats.
            if (!visited.add(current)) {
                continue;
            }

            if (level.m_8055_(current).m_60713_(ModBlocks.LIGHT_OIL_BLOCK.get())) {
                oilBlocks.add(current.m_7949_());

                for (Direction direction : Direction.values()) {
                    queue.addLast(current.m_121945_(direction));
                }
            }
        }

        return oilBlocks;
    }

    /**
     * Covers dx and dz from -3 to 3 at the centre's height, 49 positions in all, including the
     * centre that igniteCluster has just cleared.
     */
    private static void placeFireRing(Level level, BlockPos center) {
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                BlockPos firePos = center.m_7918_(dx, 0, dz);
                // Only positions whose current state passes m_60795_ are considered, so other
                // blocks are not replaced.
                if (!level.m_8055_(firePos).m_60795_()) {
                    continue;
                }

                BlockState fireState = Blocks.f_50083_.m_49966_();
                // Fire is set only where its default state passes m_60710_ at that position, with
                // the same flag 3 used to clear the oil.
                if (fireState.m_60710_(level, firePos)) {
                    level.m_7731_(firePos, fireState, 3);
                }
            }
        }
    }
}
