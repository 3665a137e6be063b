/*
 * Drives the Greek fire flame block through ticks of a ServerLevel and checks its state properties
 * after each simulated second. A second is 20 calls to level.tick. The level's random either
 * misses every draw or hits every draw. Flames are always placed at y 1 over a chosen block at y
 * 0. Tests cover the countdown, how the block below sets lifetime and permanence, survival,
 * burning and clearing neighbours, face flags, the 200-block detonation and entity contact.
 */
package com.example.greek_fire.block;

import static com.example.greek_fire.block.GreekFireBlock.*;
import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.*;

import com.example.greek_fire.GreekFire;
import com.example.greek_fire.registry.ModBlocks;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class GreekFireBlockTest {
    private static final BlockState AIR = Blocks.f_50016_.m_49966_(), DIRT = Blocks.f_50493_.m_49966_(),
            LEAVES = Blocks.f_50051_.m_49966_(), COAL = Blocks.f_50353_.m_49966_(), WATER = Blocks.WATER.m_49966_();
    private static Block flame;
    /**
     * Tests that need hitting draws replace this field. flame, at, seconds and the other helpers
     * all read it.
     */
    private ServerLevel level = level(false);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(GreekFire.class, Dist.CLIENT);
        flame = ModBlocks.GREEK_FIRE_FLAME.get();
    }

    /** A flame on dirt counts its 60 seconds down, one per 20 game ticks, then burns out. */
    @Test
    void flameOnDirtBurnsOutAfterSixtySeconds() {
        BlockPos pos = flame(0, 0, DIRT);
        assertEquals(60, burnSeconds(pos));
        seconds(1);
        assertEquals(59, burnSeconds(pos));
        seconds(59);
        assertEquals(0, burnSeconds(pos));
        // After 60 seconds the count is 0. One more second removes the flame and leaves the dirt
        // untouched.
        seconds(1);
        assertSame(AIR, at(pos));
        assertSame(DIRT, at(pos.m_7495_()));
    }

    /** Lifetime: 30 s over water; permanent over netherrack, soul sand/soil, lava; full count after that ground. */
    @Test
    void lifetimeFollowsSupport() {
        BlockPos overWater = flame(0, 0, WATER);
        assertEquals(30, burnSeconds(overWater));
        Block[] grounds = {Blocks.f_50134_, Blocks.f_50135_, Blocks.f_50136_, Blocks.LAVA, Blocks.f_50493_};
        // Spaced three apart along x at z 3 so that no two of these flames are neighbours. Dirt,
        // the last ground, is the control whose floor is swapped.
        List<BlockPos> permanent = IntStream.range(0, 5).mapToObj(i -> flame(3 * i, 3, grounds[i].m_49966_())).toList();
        BlockPos moved = permanent.get(4);
        seconds(10);
        assertEquals(50, burnSeconds(moved));
        // After 10 s the dirt flame reads 50. Moving it onto grounds[0] makes it permanent and
        // resets it to 60. After 61 more seconds the water flame, at 30, is gone, while every
        // permanent flame still reads 60.
        level.m_7731_(moved.m_7495_(), grounds[0].m_49966_(), 3);
        seconds(61);
        assertSame(AIR, at(overWater));
        assertTrue(permanent.stream().allMatch(pos -> at(pos).m_61143_(PERMANENT) && burnSeconds(pos) == 60));
        // Back on dirt it loses PERMANENT and counts down from the full 60, so it reads 59 after
        // one second.
        level.m_7731_(moved.m_7495_(), DIRT, 3);
        seconds(1);
        assertFalse(at(moved).m_61143_(PERMANENT));
        assertEquals(59, burnSeconds(moved));
    }

    /** Survival: fluid below or a burnable neighbour keeps a flame, else removed; no 1-in-8 draw, no burn. */
    @Test
    void survivesOverFluidOrBesideBurnable() {
        List<BlockPos> kept = List.of(flame(0, 0, WATER), flame(3, 0, LEAVES), flame(6, 0, AIR));
        BlockPos bare = flame(9, 0, AIR);
        // f_50353_ east of the flame at 6,1,0 keeps that flame. The flame at 9,1,0 has neither
        // fluid below nor a burnable neighbour, so it is removed within the second. Because
        // level(false) never hits, the leaves under 3,1,0 stay unburnt.
        level.m_7731_(new BlockPos(7, 1, 0), COAL, 3);
        seconds(1);
        assertTrue(kept.stream().allMatch(pos -> at(pos).m_60713_(flame)));
        assertSame(LEAVES, at(new BlockPos(3, 0, 0)));
        assertSame(AIR, at(bare));
    }

    /** Draws hit: burnable blocks below and north burn into flame; dirt below and flowing water beside go; a waterlogged block stays. */
    @Test
    void burnsSpreadsAndClearsDirtAndFlowingWater() {
        level = level(true);
        level.m_7731_(new BlockPos(0, -1, 0), DIRT, 3);
        level.m_7731_(new BlockPos(0, 0, -1), DIRT, 3);
        BlockPos pos = flame(0, 0, LEAVES), onDirt = flame(6, 0, DIRT);
        level.m_7731_(pos.m_122012_(), LEAVES, 3);
        // The flowing water east, at LEVEL 1, must be cleared to air. The source block west must
        // stay.
        level.m_7731_(pos.m_122029_(), WATER.m_61124_(LiquidBlock.LEVEL, 1), 3);
        level.m_7731_(pos.m_122024_(), WATER, 3);
        // A block whose fluid state is water but which is not water. Placed north of a permanent
        // flame, it must be left exactly as it is.
        BlockState logged = new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public FluidState getFluidState(BlockState state) { return Fluids.WATER.defaultFluidState(); }
        }.m_49966_();
        level.m_7731_(new BlockPos(3, 0, -1), DIRT, 3);
        level.m_7731_(flame(3, 0, Blocks.f_50134_.m_49966_()).m_122012_(), logged, 3);
        seconds(1);
        assertSame(logged, at(new BlockPos(3, 1, -1)));
        assertTrue(at(pos.m_7495_()).m_60713_(flame));
        assertTrue(at(pos.m_122012_()).m_60713_(flame));
        assertSame(AIR, at(pos.m_122029_()));
        assertSame(WATER, at(pos.m_122024_()));
        // With draws hitting, the dirt under the flame at 6,1,0 is removed as well.
        assertSame(AIR, at(onDirt.m_7495_()));
    }

    /** Face flags follow burnable neighbours each second; UP also shows without a sturdy floor. */
    @Test
    void faceFlagsFollowBurnableNeighbours() {
        level.m_7731_(new BlockPos(0, 1, -1), LEAVES, 3);
        level.m_7731_(new BlockPos(-1, 1, 0), COAL, 3);
        BlockPos pos = flame(0, 0, DIRT);
        // Placement already sets flags. Leaves to the north and f_50353_ to the west give NORTH
        // and WEST, and the dirt floor keeps UP off.
        assertFlags(pos, true, false, false, true, false);
        // After the north leaves are removed and leaves are added above, one second later NORTH
        // clears and UP is set.
        level.m_7731_(pos.m_122012_(), AIR, 3);
        level.m_7731_(pos.m_7494_(), LEAVES, 3);
        seconds(1);
        assertFlags(pos, false, false, false, true, true);
        // Over water, with no burnable neighbour at all, UP is still set.
        assertFlags(flame(5, 0, WATER), false, false, false, false, true);
    }

    /** A connected mass of 200 flames detonates into one power-1 explosion per block; 199 do not. */
    @Test
    void twoHundredConnectedFlamesDetonate() {
        // Flames fill rows of 20 along x, all on dirt so they are joined. 200 makes ten full rows,
        // and 199 leaves the last row at 19. Each size gets a fresh level, so no explosions carry
        // over.
        for (int size : new int[] {199, 200}) {
            level = level(false);
            List<BlockPos> flames = IntStream.range(0, size).mapToObj(i -> flame(i % 20, i / 20, DIRT)).toList();
            seconds(1);
            Set<Explosion> expected = size < 200 ? Set.of() : flames.stream()
                    .map(p -> new Explosion(p.m_123341_() + 0.5, 1.5, p.m_123343_() + 0.5, 1.0F)).collect(toSet());
            // Matching both as a set and by size demands exactly one power-1 explosion per flame,
            // centred on it. For example, the flame at 3,1,2 gives 3.5,1.5,2.5.
            assertEquals(expected, Set.copyOf(level.explosions));
            assertEquals(expected.size(), level.explosions.size());
            // Detonation removes every flame. Below the threshold every flame remains.
            assertTrue(flames.stream().allMatch(p -> at(p).m_60713_(flame) == size < 200));
        }
    }

    /** Contact marks, sets alight 8 s, hurts 3; Fire Resistance clears mark and fire; fire-immune untouched. */
    @Test
    void contactBurnsUnlessResistantOrImmune() {
        BlockPos pos = flame(0, 0, DIRT);
        LivingEntity entity = new LivingEntity(level), resistant = new LivingEntity(level);
        LivingEntity immune = new LivingEntity(level) {
            @Override
            public boolean m_5825_() { return true; }
        };
        // One touch marks the entity and sets its fire value to 160, which is 8 s at 20 ticks
        // each. Health falls from 20 to 17.
        touch(pos, entity);
        assertTrue(entity.getPersistentData().m_128471_("greek_fire_burning"));
        assertEquals(160, entity.m_20094_());
        assertEquals(17.0F, entity.getHealth());
        // resistant is touched before and after getting Fire Resistance. It must end unmarked at 0
        // yet keep the 3 damage from the first touch. immune, whose m_5825_ returns true, keeps
        // 20.
        touch(pos, resistant);
        resistant.addEffect(new MobEffectInstance(MobEffects.f_19607_, 100));
        touch(pos, resistant);
        touch(pos, immune);
        for (LivingEntity spared : List.of(resistant, immune)) {
            assertFalse(spared.getPersistentData().m_128471_("greek_fire_burning"));
            assertEquals(0, spared.m_20094_());
        }
        assertEquals(17.0F, resistant.getHealth());
        assertEquals(20.0F, immune.getHealth());
    }

    /**
     * hit true returns 0 for floats and for bounded ints. hit false returns 0.5 and bound - 1, the
     * top of each range. Doubles are 0.5 either way.
     */
    private static ServerLevel level(boolean hit) {
        return new ServerLevel(new RandomSource() {
            public double m_188500_() { return 0.5; }
            public float m_188501_() { return hit ? 0.0F : 0.5F; }
            public int m_188503_(int bound) { return hit ? 0 : bound - 1; }
        });
    }

    /**
     * Places the floor before the flame, so state computed when the flame is placed already sees
     * its support.
     */
    private BlockPos flame(int x, int z, BlockState below) {
        BlockPos pos = new BlockPos(x, 1, z);
        level.m_7731_(pos.m_7495_(), below, 3);
        level.m_7731_(pos, flame.m_49966_(), 3);
        return pos;
    }

    private void touch(BlockPos pos, LivingEntity entity) {
        flame.m_7892_(at(pos), level, pos, entity);
    }

    /**
     * Twenty level ticks per second, matching the flame's one-per-20-ticks countdown.
     */
    private void seconds(int seconds) {
        for (int i = 0; i < seconds * 20; i++) {
            level.tick();
        }
    }

    private BlockState at(BlockPos pos) {
        return level.m_8055_(pos);
    }

    private int burnSeconds(BlockPos pos) {
        return at(pos).m_61143_(BURN_SECONDS);
    }

    /**
     * Flags are compared in NORTH, EAST, SOUTH, WEST, UP order.
     */
    private void assertFlags(BlockPos pos, Boolean... flags) {
        assertEquals(List.of(flags), Stream.of(NORTH, EAST, SOUTH, WEST, UP).map(at(pos)::m_61143_).toList());
    }
}
