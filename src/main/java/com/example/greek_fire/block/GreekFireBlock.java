/*
 * A placeable fire block whose state holds a countdown, a permanent flag and five side flags. Each
 * repeating pass in m_213897_ may first detonate a large connected cluster. Otherwise it removes
 * itself if unsupported, eats and spreads into burnable neighbours, then recomputes lifetime and
 * side flags before counting down. m_6807_ queues the first pass, and every pass that keeps the
 * block queues the next with a delay of TICKS_PER_SECOND. What lies directly below decides the
 * lifetime: one group of blocks or the f_13132_ fluid makes the fire permanent, the f_13131_ fluid
 * caps it at WATER_BURN_SECONDS, and anything else caps it at NORMAL_BURN_SECONDS.
 */
package com.example.greek_fire.block;

import com.example.greek_fire.GreekFireEvents;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GreekFireBlock extends Block {
    /**
     * Delay passed to every reschedule call; each rescheduled pass takes one from BURN_SECONDS.
     */
    private static final int TICKS_PER_SECOND = 20;
    private static final int WATER_BURN_SECONDS = 30;
    private static final int NORMAL_BURN_SECONDS = 60;
    /**
     * Number of face-connected fire cells, counting the starting one, that makes
     * tryDetonateCluster explode; it also bounds that search.
     */
    private static final int DETONATION_CLUSTER_SIZE = 200;
    /**
     * Strength of each explosion; a detonated cluster creates one per cell, so a 200-cell cluster
     * yields 200 separate explosions.
     */
    private static final float DETONATION_POWER_PER_BLOCK = 1.0F;

    /**
     * Ranges from 0 to 60; configureLifetimeState only lowers it, except when fire turns
     * permanent, which sets it back to 60.
     */
    public static final IntegerProperty BURN_SECONDS = IntegerProperty.m_61631_("burn_seconds", 0, NORMAL_BURN_SECONDS);
    public static final BooleanProperty PERMANENT = BooleanProperty.m_61465_("permanent");
    /**
     * Side flags are filled in by withRenderState from the burnability of each neighbour; no logic
     * in this class reads them.
     */
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;
    public static final BooleanProperty UP = BlockStateProperties.f_61366_;

    /**
     * The default state is non-permanent fire with the full 60-second counter and only UP set,
     * which is what spreading and burning place.
     */
    public GreekFireBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(BURN_SECONDS, NORMAL_BURN_SECONDS)
                .m_61124_(PERMANENT, false)
                .m_61124_(NORTH, false)
                .m_61124_(EAST, false)
                .m_61124_(SOUTH, false)
                .m_61124_(WEST, false)
                .m_61124_(UP, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All seven properties are registered here so the defaults above and every m_61124_ call
        // on them belong to the state.
        builder.m_61104_(BURN_SECONDS, PERMANENT, NORTH, EAST, SOUTH, WEST, UP);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // Setup runs only where f_46443_ is false; the repeating cycle itself lives in m_213897_,
        // which receives a ServerLevel.
        if (level.f_46443_) {
            return;
        }

        BlockState configured = configureLifetimeState(level, pos, state);
        configured = withRenderState(level, pos, configured);
        // The identity check relies on m_61124_ handing back the same state when no value changes,
        // so an unchanged state is not written again.
        if (configured != state) {
            level.m_7731_(pos, configured, 2);
        }
        // Starts the cycle; without this call the countdown, spreading and burning would never
        // run.
        level.m_186460_(pos, this, TICKS_PER_SECOND);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A queued pass can arrive after the cell was replaced, so it stops unless this block is
        // still there.
        if (!state.m_60713_(this)) {
            return;
        }

        // Detonation is checked first; an exploding cluster removes this cell, so no further step
        // may run on it.
        if (tryDetonateCluster(level, pos)) {
            return;
        }

        // Unsupported fire is removed without rescheduling, which ends its cycle.
        if (!canGreekFireSurviveAt(level, pos)) {
            level.m_7471_(pos, false);
            return;
        }

        destroyTouchingFlowingWater(level, pos);
        burnUnderlyingBlock(level, pos, random);
        maybeDestroyDirt(level, pos, random);
        trySpread(level, pos, random);

        // Recomputed after burning and spreading, since those steps may have changed the blocks
        // below and beside.
        BlockState configured = configureLifetimeState(level, pos, state);
        configured = withRenderState(level, pos, configured);
        if (configured != state) {
            state = configured;
            level.m_7731_(pos, state, 2);
        }
        // Permanent fire keeps rescheduling without touching the counter.
        if (state.m_61143_(PERMANENT)) {
            level.m_186460_(pos, this, TICKS_PER_SECOND);
            return;
        }

        int remaining = state.m_61143_(BURN_SECONDS);
        // A counter at 0 removes the block: starting from 60, fire lasts 61 passes; clamped to 30
        // over water, it lasts 31.
        if (remaining <= 0) {
            level.m_7471_(pos, false);
            return;
        }

        // This write can follow the configured write above within the same pass.
        level.m_7731_(pos, state.m_61124_(BURN_SECONDS, remaining - 1), 2);
        level.m_186460_(pos, this, TICKS_PER_SECOND);
    }

    /**
     * All three shape methods return the same Shapes.m_83040_() shape for every state and
     * position.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Contact effects apply only where f_46443_ is false and entity.m_5825_() is false.
        if (!level.f_46443_ && !entity.m_5825_()) {
            // A living entity carrying effect f_19607_ has its mark cleared through
            // GreekFireEvents and takes no damage from this contact.
            if (entity instanceof LivingEntity livingEntity && livingEntity.m_21023_(MobEffects.f_19607_)) {
                GreekFireEvents.clearGreekFireBurn(livingEntity);
                return;
            }

            GreekFireEvents.markGreekFireBurn(entity);
            // Every qualifying contact call repeats m_20254_(8) and 3.0 damage, so damage depends
            // on how often contact is reported.
            entity.m_20254_(8);
            entity.m_6469_(level.m_269111_().m_269387_(), 3.0F);
        }
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // The sound is occasional, while the two particle loops below run on every call, each
        // particle at a random offset from the block corner.
        if (random.m_188503_(20) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D,
                    SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + random.m_188501_(),
                    random.m_188501_() * 0.7F + 0.3F, false);
        }

        for (int i = 0; i < 7; i++) {
            level.m_7106_(ParticleTypes.f_123755_,
                    pos.m_123341_() + random.m_188500_(),
                    pos.m_123342_() + random.m_188500_(),
                    pos.m_123343_() + random.m_188500_(),
                    0.0D, 0.02D, 0.0D);
        }

        for (int i = 0; i < 8; i++) {
            level.m_7106_(ParticleTypes.f_123762_,
                    pos.m_123341_() + random.m_188500_(),
                    pos.m_123342_() + random.m_188500_(),
                    pos.m_123343_() + random.m_188500_(),
                    0.0D, 0.03D, 0.0D);
        }

        // Offsets of (m_188500_() - 0.5) * 0.35 keep this particle within 0.175 of the centre on x
        // and z when m_188500_ lies between 0 and 1.
        if (random.m_188503_(4) == 0) {
            level.m_7106_(ParticleTypes.f_123778_,
                    pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.35D,
                    pos.m_123342_() + 0.6D,
                    pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.35D,
                    0.0D, 0.07D, 0.0D);
        }
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return true;
    }

    // Fire on netherrack-like blocks or lava never burns out; on water it burns for a shorter time.
    private static BlockState configureLifetimeState(Level level, BlockPos pos, BlockState state) {
        SupportType supportType = getSupportType(level, pos);
        // Becoming permanent resets the counter to 60, so fire that later loses permanent support
        // restarts from the full count, or from 30 over water.
        if (supportType == SupportType.PERMANENT) {
            if (!state.m_61143_(PERMANENT)) {
                return state.m_61124_(PERMANENT, true).m_61124_(BURN_SECONDS, NORMAL_BURN_SECONDS);
            }
            return state;
        }

        // Example: non-permanent fire at 45 over the f_13131_ fluid becomes 30; at 20 it stays 20;
        // on normal support 45 stays 45.
        int maxLifetime = supportType == SupportType.WATER ? WATER_BURN_SECONDS : NORMAL_BURN_SECONDS;
        int lifetime = Math.min(state.m_61143_(BURN_SECONDS), maxLifetime);
        // Also clears the permanent flag once the block below no longer gives permanent support.
        if (state.m_61143_(PERMANENT) || lifetime != state.m_61143_(BURN_SECONDS)) {
            return state.m_61124_(PERMANENT, false).m_61124_(BURN_SECONDS, lifetime);
        }

        return state;
    }

    /**
     * Each side flag is true when the neighbour there is burnable; UP is also true whenever the
     * block below fails the same upward-face m_60783_ test that canGreekFireSurviveAt uses.
     */
    private static BlockState withRenderState(Level level, BlockPos pos, BlockState state) {
        boolean north = isBurnableBlock(level, pos.m_122012_(), level.m_8055_(pos.m_122012_()));
        boolean east = isBurnableBlock(level, pos.m_122029_(), level.m_8055_(pos.m_122029_()));
        boolean south = isBurnableBlock(level, pos.m_122019_(), level.m_8055_(pos.m_122019_()));
        boolean west = isBurnableBlock(level, pos.m_122024_(), level.m_8055_(pos.m_122024_()));
        boolean up = isBurnableBlock(level, pos.m_7494_(), level.m_8055_(pos.m_7494_()))
                || !level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP);
        return state.m_61124_(NORTH, north)
                .m_61124_(EAST, east)
                .m_61124_(SOUTH, south)
                .m_61124_(WEST, west)
                .m_61124_(UP, up);
    }

    /**
     * The permanent group is tested before the f_13131_ tag, so a cell below matching both counts
     * as permanent.
     */
    private static SupportType getSupportType(Level level, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        BlockState below = level.m_8055_(belowPos);
        FluidState belowFluid = level.m_6425_(belowPos);
        if (below.m_60713_(Blocks.f_50134_)
                || below.m_60713_(Blocks.f_50135_)
                || below.m_60713_(Blocks.f_50136_)
                || belowFluid.m_205070_(FluidTags.f_13132_)) {
            return SupportType.PERMANENT;
        }

        if (belowFluid.m_205070_(FluidTags.f_13131_)) {
            return SupportType.WATER;
        }

        return SupportType.NORMAL;
    }

    /**
     * Checks all six sides, including above and below; only cells whose fluid fails m_76170_ and
     * whose block is a LiquidBlock are overwritten, so waterlogged blocks are left alone.
     */
    private static void destroyTouchingFlowingWater(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            FluidState neighborFluid = level.m_6425_(neighborPos);
            BlockState neighborState = level.m_8055_(neighborPos);
            if (neighborFluid.m_205070_(FluidTags.f_13131_)
                    && !neighborFluid.m_76170_()
                    && neighborState.m_60734_() instanceof LiquidBlock) {
                level.m_7731_(neighborPos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
    }

    /**
     * Only acts when the block below matches Blocks.f_50493_, and then only when m_188501_() falls
     * under 0.002 on that pass.
     */
    private static void maybeDestroyDirt(Level level, BlockPos pos, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        if (level.m_8055_(belowPos).m_60713_(Blocks.f_50493_) && random.m_188501_() < 0.002F) {
            level.m_7731_(belowPos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    /**
     * When m_188503_(8) is 0, a burnable block below is overwritten and fresh default fire is
     * placed in that cell if it can hold fire; the fire above stays where it is.
     */
    private void burnUnderlyingBlock(ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos belowPos = pos.m_7495_();
        BlockState below = level.m_8055_(belowPos);
        if (!isBurnableBlock(level, belowPos, below)) {
            return;
        }

        if (random.m_188503_(8) == 0) {
            level.m_7731_(belowPos, Blocks.f_50016_.m_49966_(), 3);
            // Survival is tested after clearing, since it looks at the cell under belowPos and the
            // cleared cell's own neighbours.
            if (canGreekFireSurviveAt(level, belowPos)) {
                level.m_7731_(belowPos, m_49966_(), 3);
            }
        }
    }

    /**
     * Acts only when m_188503_(6) is 0, then tries one random side among the four horizontal ones
     * and up; down is never chosen.
     */
    private void trySpread(ServerLevel level, BlockPos origin, RandomSource random) {
        if (random.m_188503_(6) != 0) {
            return;
        }

        Direction[] directions = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST, Direction.UP};
        Direction direction = directions[random.m_188503_(directions.length)];
        BlockPos targetPos = origin.m_121945_(direction);
        BlockState target = level.m_8055_(targetPos);
        FluidState targetFluid = level.m_6425_(targetPos);
        // A fluid-filled liquid block counts as replaceable, so spreading overwrites water or lava
        // with fire. A waterlogged block is kept.
        boolean canReplace = target.m_247087_()
                || (!targetFluid.m_76178_() && target.m_60734_() instanceof LiquidBlock) || target.m_60795_();

        // A burnable target is cleared first and then always counts as replaceable, so fire eats
        // into flammable blocks sideways and upward.
        if (isBurnableBlock(level, targetPos, target)) {
            level.m_7731_(targetPos, Blocks.f_50016_.m_49966_(), 3);
            canReplace = true;
        }

        // New fire starts from the default state with the full counter until its own lifetime
        // rules clamp it.
        if (canReplace && canGreekFireSurviveAt(level, targetPos)) {
            level.m_7731_(targetPos, m_49966_(), 3);
        }
    }

    /**
     * Fire can stay if the block below passes the upward-face m_60783_ test, the cell below holds
     * either tagged fluid, or any of the six neighbours is burnable, so fire can cling beside or
     * under flammable blocks with nothing solid underneath.
     */
    private static boolean canGreekFireSurviveAt(Level level, BlockPos pos) {
        BlockPos belowPos = pos.m_7495_();
        BlockState below = level.m_8055_(belowPos);
        FluidState belowFluid = level.m_6425_(belowPos);
        return below.m_60783_(level, belowPos, Direction.UP)
                || belowFluid.m_205070_(FluidTags.f_13131_)
                || belowFluid.m_205070_(FluidTags.f_13132_)
                || hasBurnableNeighbor(level, pos);
    }

    private static boolean hasBurnableNeighbor(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.m_121945_(direction);
            BlockState neighbor = level.m_8055_(neighborPos);
            if (isBurnableBlock(level, neighborPos, neighbor)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Blocks.f_50353_ counts as burnable by itself; any other state needs isFlammable to hold on
     * at least one of the six faces.
     */
    private static boolean isBurnableBlock(BlockGetter level, BlockPos pos, BlockState state) {
        if (state.m_60713_(Blocks.f_50353_)) {
            return true;
        }

        for (Direction direction : Direction.values()) {
            if (state.isFlammable(level, pos, direction)) {
                return true;
            }
        }

        return false;
    }

    // Once enough fire blocks are connected, the whole cluster is replaced by explosions.
    private boolean tryDetonateCluster(ServerLevel level, BlockPos startPos) {
        if (!level.m_8055_(startPos).m_60713_(this)) {
            return false;
        }

        Set<BlockPos> visited = new HashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(startPos);
        visited.add(startPos);

        // Breadth-first search over face-connected cells of this block; the size check falls
        // between dequeues, so up to five extra neighbours may join past 200, and a cluster of 199
        // is walked in full on every pass.
        while (!queue.isEmpty() && visited.size() < DETONATION_CLUSTER_SIZE) {
            BlockPos current = queue.removeFirst();

            for (Direction direction : Direction.values()) {
                BlockPos next = current.m_121945_(direction);
                if (visited.contains(next) || !level.m_8055_(next).m_60713_(this)) {
                    continue;
                }

                visited.add(next);
                queue.addLast(next);
            }
        }

        if (visited.size() < DETONATION_CLUSTER_SIZE) {
            return false;
        }

        // Only the visited part of a larger cluster explodes; the check below skips cells no
        // longer holding this block, for instance ones removed by an earlier explosion in this
        // loop.
        for (BlockPos firePos : visited) {
            if (!level.m_8055_(firePos).m_60713_(this)) {
                continue;
            }

            // The cell is removed before its explosion is created at the cell centre.
            level.m_7471_(firePos, false);
            level.m_254849_(null, firePos.m_123341_() + 0.5D, firePos.m_123342_() + 0.5D, firePos.m_123343_() + 0.5D,
                    DETONATION_POWER_PER_BLOCK, Level.ExplosionInteraction.BLOCK);
        }

        return true;
    }

    /**
     * Result of getSupportType; WATER and NORMAL only choose the counter cap, while PERMANENT
     * stops the countdown.
     */
    private enum SupportType {
        WATER,
        NORMAL,
        PERMANENT
    }
}
