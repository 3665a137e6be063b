/*
 * Checks the dispenser behaviours and cauldron interactions the mod registers. An east-facing
 * dispenser at D fires at a target at T on a dirt floor, and a player uses the block at D with a
 * held stack. Each helper builds a fresh seeded ServerLevel. Tests reuse the same stacks across
 * calls to track wear and use.
 */
package com.example.greek_fire.registry;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.level.block.LayeredCauldronBlock.f_153514_;
import static org.junit.jupiter.api.Assertions.*;

import com.example.greek_fire.GreekFire;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class DispenserAndCauldronTest {
    /**
     * T is the cell east of D, where an east-facing dispenser aims.
     */
    static final BlockPos D = new BlockPos(0, 1, 0), T = D.m_122029_();

    @BeforeAll
    static void load() throws Exception { ModLoader.load(GreekFire.class, Dist.CLIENT); }

    static ServerLevel level(BlockState atD) {
        ServerLevel level = new ServerLevel(RandomSource.create(0));
        level.m_7731_(D, atD, 3);
        return level;
    }

    static ServerLevel dispense(Block target, ItemStack stack) {
        ServerLevel level = level(Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST));
        // Dirt under T gives vanilla fire a floor when the target is air.
        level.m_7731_(T.m_7495_(), Blocks.f_50493_.m_49966_(), 3);
        level.m_7731_(T, target.m_49966_(), 3);
        DispenserBlock.dispenseFrom(level, D, stack);
        return level;
    }

    static Player use(ServerLevel level, ItemStack stack) {
        Player player = new Player(level);
        player.m_21008_(MAIN_HAND, stack);
        level.m_8055_(D).use(level, player, MAIN_HAND, new BlockHitResult(new Vec3(0, 1, 0), Direction.UP, D, false));
        return player;
    }

    /** Dispensed igniters light either liquid. */
    @Test
    void dispenseIgnitesLiquids() {
        ItemStack flint = new ItemStack(Items.f_42409_), charges = new ItemStack(Items.f_42613_, 3);
        for (Block liquid : new Block[] {ModBlocks.GREEK_FIRE_BLOCK.get(), ModBlocks.LIGHT_OIL_BLOCK.get()}) {
            // The same flint and charges serve both liquids, so flint ends at damage 2 and charges
            // drop from 3 to 1. A charge fired into a liquid leaves no fireball entity.
            assertEquals(1, dispense(liquid, flint).explosions.size());
            ServerLevel level = dispense(liquid, charges);
            assertTrue(level.explosions.size() == 1 && level.entities.isEmpty());
        }
        assertEquals(2, flint.getDamageValue());
        assertEquals(1, charges.getCount());
    }

    /** Otherwise fire on a floor, a fail, a fireball. */
    @Test
    void dispenseFallsBackToVanilla() {
        ItemStack flint = new ItemStack(Items.f_42409_), charges = new ItemStack(Items.f_42613_, 2);
        // Without a liquid: flint into air makes f_50083_, flint into dirt logs level event 1001
        // at D, and charges into air spawn a SmallFireball. Only the success wears the flint,
        // which ends at damage 1.
        assertTrue(dispense(Blocks.f_50016_, flint).m_8055_(T).m_60713_(Blocks.f_50083_));
        assertTrue(dispense(Blocks.f_50493_, flint).events.contains("level_event 1001 " + D));
        assertEquals(1, flint.getDamageValue());
        assertInstanceOf(SmallFireball.class, dispense(Blocks.f_50016_, charges).entities.get(0));
        assertEquals(1, charges.getCount());
    }

    /** Buckets fill and empty cauldrons, bottles draw levels. */
    @Test
    void cauldronsFillAndEmpty() {
        Block[] cauldrons = {ModBlocks.GREEK_FIRE_CAULDRON.get(), ModBlocks.LIGHT_OIL_CAULDRON.get()};
        Item[] buckets = {ModItems.GREEK_FIRE_BUCKET.get(), ModItems.LIGHT_OIL_BUCKET.get()};
        // For each fluid, its bucket fills an empty f_50256_ to level 3. The f_42446_ item left in
        // hand then empties the cauldron back to f_50256_ and returns the full bucket.
        for (int i = 0; i < 2; i++) {
            ServerLevel level = level(Blocks.f_50256_.m_49966_());
            ItemStack bucket = use(level, new ItemStack(buckets[i])).m_21120_(MAIN_HAND);
            assertEquals(cauldrons[i].m_49966_().m_61124_(f_153514_, 3), level.m_8055_(D));
            assertTrue(use(level, bucket).m_21120_(MAIN_HAND).m_150930_(buckets[i]) && level.m_8055_(D).m_60713_(Blocks.f_50256_));
        }
        // At level 2, f_42446_ leaves the level at 2. Two bottles then draw one level each: the
        // first bottle goes to the inventory, the second replaces the hand, and drawing from level
        // 1 empties the cauldron.
        ServerLevel level = level(cauldrons[0].m_49966_().m_61124_(f_153514_, 2));
        use(level, new ItemStack(Items.f_42446_));
        assertEquals(2, level.m_8055_(D).m_61143_(f_153514_));
        ItemStack bottles = new ItemStack(Items.f_42590_, 2);
        assertEquals(1, use(level, bottles).m_150109_().countItem(ModItems.GREEK_FIRE_BOTTLE.get()));
        assertEquals(1, level.m_8055_(D).m_61143_(f_153514_));
        assertTrue(use(level, bottles).m_21120_(MAIN_HAND).m_150930_(ModItems.GREEK_FIRE_BOTTLE.get()) && level.m_8055_(D).m_60713_(Blocks.f_50256_));
    }
}
