/*
 * Checks how the mod's two liquid blocks ignite and burn: touching fire, lying beside Greek fire,
 * clicks with igniters, being reached by explosions, and the last cell of a pool placed while lit.
 * server builds levels with a seeded random, so results repeat. Every placement uses the default
 * state and flag 3. Outcomes are read from level.explosions and from block counts in the 11 by 11
 * by 3 box that count scans around the origin.
 */
package com.example.greek_fire.block;

import static org.junit.jupiter.api.Assertions.*;

import com.example.greek_fire.GreekFire;
import com.example.greek_fire.registry.ModBlocks;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class LiquidIgnitionTest {
    static final BlockPos O = new BlockPos(0, 1, 0);
    /**
     * Power-1 explosions centred on O and on the cell east of it.
     */
    static final Explosion AT_O = new Explosion(0.5, 1.5, 0.5, 1), AT_EAST = new Explosion(1.5, 1.5, 0.5, 1);
    static Block greekFire, lightOil;

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(GreekFire.class, Dist.CLIENT);
        greekFire = ModBlocks.GREEK_FIRE_BLOCK.get();
        lightOil = ModBlocks.LIGHT_OIL_BLOCK.get();
    }

    static <L extends Level> L place(L level, Block block, BlockPos... cells) {
        for (BlockPos cell : cells) level.m_7731_(cell, block.m_49966_(), 3);
        return level;
    }

    static ServerLevel server(Block block, BlockPos... cells) { return place(new ServerLevel(RandomSource.create(0)), block, cells); }

    static boolean at(Level level, int x, int y, int z, Block block) { return level.m_8055_(new BlockPos(x, y, z)).m_60713_(block); }

    static int count(Level level, Block block) {
        int n = 0;
        for (int y = 0; y < 3; y++) for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) n += at(level, x, y, z, block) ? 1 : 0;
        return n;
    }

    /**
     * Uses the block at O as a fresh player clicking its top face with the stack in the main hand.
     * The creative argument goes into f_35937_.
     */
    static InteractionResult click(Level level, boolean creative, ItemStack stack) {
        Player player = new Player(level);
        player.m_150110_().f_35937_ = creative;
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return level.m_8055_(O).use(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 1, 0), Direction.UP, O, false));
    }

    /** A pool touching fire burns whole into explosions and flame rings. */
    @Test
    void poolTouchingFireBurnsWhole() {
        // Greek fire at O and east of it, with f_50083_ placed west: both cells explode at their
        // centres and 55 flames (8 * 7 - 1) appear in the box.
        ServerLevel level = place(server(greekFire, O, O.m_122029_()), Blocks.f_50083_, O.m_122024_());
        assertTrue(level.explosions.size() == 2 && level.explosions.containsAll(Set.of(AT_O, AT_EAST)));
        assertEquals(8 * 7 - 1, count(level, ModBlocks.GREEK_FIRE_FLAME.get()));
    }

    /** Oil touching Greek fire burns into fire where fire survives. */
    @Test
    void oilBesideGreekFireLightsFire() {
        // Light oil at O with Greek fire placed north gives one explosion, at O only. Exactly one
        // f_50083_ results, at 3,1,3 on the dirt laid at 3,0,3.
        ServerLevel level = place(place(server(Blocks.f_50493_, new BlockPos(3, 0, 3)), lightOil, O), greekFire, O.m_122012_());
        assertEquals(List.of(AT_O), level.explosions);
        assertEquals(1, count(level, Blocks.f_50083_));
        assertTrue(at(level, 3, 1, 3, Blocks.f_50083_));
    }

    /** Each way to ignite either liquid, and what passes. */
    @Test
    void eachWayIgnitesLiquids() {
        for (Block liquid : new Block[] {greekFire, lightOil}) {
            // A flame north of either liquid ignites it as soon as the liquid is placed.
            assertEquals(List.of(AT_O), place(server(ModBlocks.GREEK_FIRE_FLAME.get(), O.m_122012_()), liquid, O).explosions);
            ItemStack flint = new ItemStack(Items.f_42409_), charges = new ItemStack(Items.f_42613_, 2);
            // i 0 clicks flint in survival, i 1 charges in creative, i 2 charges in survival. Each
            // lights one explosion at O. Only the survival charge click uses a charge, so 2
            // becomes 1.
            for (int i = 0; i < 3; i++) {
                ServerLevel level = server(liquid, O);
                click(level, i == 1, i == 0 ? flint : charges);
                assertTrue(level.explosions.equals(List.of(AT_O)) && charges.getCount() == (i < 2 ? 2 : 1));
            }
            ServerLevel level = server(liquid, O);
            Level client = place(new Level(true, RandomSource.create(0)), liquid, O);
            // An f_42446_ click passes and lights nothing. On the client level a charge click
            // reports SUCCESS but leaves the count at 1. Flint wore once, from i 0.
            assertEquals(InteractionResult.PASS, click(level, false, new ItemStack(Items.f_42446_)));
            assertEquals(InteractionResult.SUCCESS, click(client, false, charges));
            assertTrue(level.explosions.isEmpty());
            assertEquals(1, flint.getDamageValue());
            assertEquals(1, charges.getCount());

            // Liquid at O, east of O, at 1,2,0 and at 0,4,0, then O is cleared. Calling m_7592_ at
            // O sets off the east cell and the cell above it, giving two explosions. 0,4,0 touches
            // none of them and stays liquid.
            level = server(liquid, O, O.m_122029_(), new BlockPos(1, 2, 0), new BlockPos(0, 4, 0));
            level.m_7731_(O, Blocks.f_50016_.m_49966_(), 3);
            liquid.m_7592_(level, O, AT_O);
            assertTrue(level.explosions.size() == 2 && level.explosions.contains(AT_EAST) && at(level, 0, 4, 0, liquid));
        }
    }

    /** A pool lit as its last cell is placed explodes once per former cell. */
    @Test
    void poolLitOnPlacementExplodesEachCellOnce() {
        // A flame above the third of three Greek fire cells, and light oil laid cell by cell
        // beside Greek fire: in both, the final placement lights the pool and gives three
        // explosions, each at a different position.
        for (List<Explosion> e : List.of(
                place(server(ModBlocks.GREEK_FIRE_FLAME.get(), new BlockPos(5, 3, 6)), greekFire, new BlockPos(3, 2, 6), new BlockPos(4, 2, 6), new BlockPos(5, 2, 6)).explosions,
                place(server(greekFire, new BlockPos(-10, 2, -10)), lightOil, new BlockPos(-8, 2, -10), new BlockPos(-8, 2, -9), new BlockPos(-9, 2, -10)).explosions)) {
            assertEquals(List.of(3, 3), List.of(e.size(), Set.copyOf(e).size()));
        }
    }
}
