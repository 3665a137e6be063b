/*
 * Exercises the mod's event handlers by posting events on the Forge bus: player tick-end burning,
 * thrown bomb impacts, resin drops from broken blocks, and bottle or bucket clicks on a fluid
 * tank. The mod is loaded once for the class. Each test instance then gets a ServerLevel whose
 * random source returns 0, plus a ServerPlayer in it. Helpers read the level field at call time,
 * so a test that reassigns it sends later uses, impacts and drop counts to the new level. The
 * player stays where it was first created.
 */
package com.example.greek_fire;

import static org.junit.jupiter.api.Assertions.*;

import com.example.greek_fire.fluid.GreekFireFluids;
import com.example.greek_fire.registry.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.event.level.BlockEvent.BreakEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class GreekFireEventsTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    static final BlockPos P = new BlockPos(5, 64, 5);
    /**
     * bomb and bottle stay null until load runs. glass is set when the class initialises.
     */
    static Item bomb, bottle, glass = Items.f_42590_;
    static Block flame;
    ServerLevel level = level(0);
    Player player = new ServerPlayer(level);

    @BeforeAll
    static void load() throws Exception {
        // Registration must run before the registry suppliers below can be resolved.
        ModLoader.load(GreekFire.class, Dist.CLIENT);
        bomb = ModItems.GREEK_FIRE_BOMB.get();
        bottle = ModItems.GREEK_FIRE_BOTTLE.get();
        flame = ModBlocks.GREEK_FIRE_FLAME.get();
    }

    /**
     * Returns value from both m_188500_ and m_188501_, and 0 for every bounded int. This is how
     * resinDrop places a draw just below or exactly at the drop threshold.
     */
    static ServerLevel level(float value) {
        return new ServerLevel(new RandomSource() {
            public double m_188500_() { return value; }
            public float m_188501_() { return value; }
            public int m_188503_(int bound) { return 0; }
        });
    }

    static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }
    void hold(Item item, int count) { player.m_21008_(HAND, new ItemStack(item, count)); }
    Item held() { return player.m_21120_(HAND).getItem(); }
    /**
     * Posts only the END phase, then reads m_20094_ afterwards, so the caller sees the fire value
     * as the tick handler left it.
     */
    static int end(Player player) { post(new PlayerTickEvent(Phase.END, player)); return player.m_20094_(); }
    /**
     * Calls the flame block's m_7892_ with its default state at P. This is the contact path that
     * sets the greek_fire_burning mark read by marked.
     */
    void burn(LivingEntity entity) { flame.m_7892_(flame.m_49966_(), level, P, entity); }
    static boolean marked(Entity entity) { return entity.getPersistentData().m_128471_("greek_fire_burning"); }
    /**
     * Relies on the use adding the thrown potion as the last entity in the level. The cast fails
     * if anything else comes last.
     */
    ThrownPotion use() { held().m_7203_(level, player, HAND); return (ThrownPotion) level.entities.get(level.entities.size() - 1); }
    /**
     * Forge's post returns true when a handler cancelled the event, so true here means the bomb's
     * impact was taken over.
     */
    static boolean impact(ThrownPotion potion, HitResult hit) { return post(new ProjectileImpactEvent(potion, hit)); }
    static BlockHitResult hit(Direction face) { return new BlockHitResult(new Vec3(5, 64, 5), face, P, false); }
    boolean isFlame(BlockPos pos) { return level.m_8055_(pos).m_60713_(flame); }
    long drops(Item item) { return level.entities.stream().filter(e -> e instanceof ItemEntity i && i.getItem().m_150930_(item)).count(); }
    /**
     * Replaces the held stack, then posts a right-click on the top face of P. A true result means
     * a handler cancelled the click.
     */
    boolean click(Item item, int count) { hold(item, count); return post(new RightClickBlock(player, HAND, P, hit(Direction.UP))); }

    /** A burning player's fire stays at 40 or more. */
    @Test
    void burnTopsUpFire() {
        burn(player);
        // 12 is under the floor, so the tick-end handler raises it to 40. At 100 the value is
        // already above 40 and is kept.
        player.m_7311_(12);
        assertEquals(40, end(player));
        player.m_7311_(100);
        assertEquals(100, end(player));
    }

    /** Server tick end only; Fire Resistance or death ends it; deaths drop the mark. */
    @Test
    void burnEnds() {
        // client sits in a Level built with true and is marked directly. dead is a second server
        // player and is not burned yet.
        Player client = new Player(new Level(true, null)), dead = new ServerPlayer(level);
        burn(player);
        GreekFireEvents.markGreekFireBurn(client);
        player.m_7311_(12);
        // A START tick must not top up, so player stays at 12. client's tick end and the unmarked
        // dead player both read 0.
        post(new PlayerTickEvent(Phase.START, player));
        assertEquals(List.of(12, 0, 0), List.of(player.m_20094_(), end(client), end(dead)));
        // With Fire Resistance, player's next tick end must clear both the fire value and the
        // mark.
        player.addEffect(new MobEffectInstance(MobEffects.f_19607_, 100));
        burn(dead);
        // Twenty damage from the m_269387_ source kills dead, and that must drop its mark. Burning
        // the corpse again checks that tick end still leaves a dead player at 0 and unmarked.
        dead.m_6469_(level.m_269111_().m_269387_(), 20);
        assertFalse(marked(dead));
        burn(dead);
        assertEquals(List.of(0, 0), List.of(end(player), end(dead)));
        assertFalse(marked(player) || marked(dead));
    }

    /** A thrown bomb sets flame where it lands. */
    @Test
    void bombSetsFlame() {
        hold(bomb, 1);
        var potion = use();
        // The single bomb is used up, the potion's stack is the bomb, and the potion's fire value
        // is already above 0.
        assertTrue(held() == Items.AIR && potion.m_7846_().m_150930_(bomb) && potion.m_20094_() > 0);
        // The impact is cancelled and the potion removed. Flame covers the ring above the hit,
        // here the corner 4,65,6. The firecharge sound plays at the centre cell 5,65,5.
        assertTrue(impact(potion, hit(Direction.UP)) && level.entities.isEmpty() && isFlame(new BlockPos(4, 65, 6))
                && level.events.contains("sound item.firecharge.use (5, 65, 5)"));
    }

    /** Flat patch on any face; other hits only remove it; other potions stay. */
    @Test
    void bombHits() {
        hold(bomb, 1);
        // Setting f_35937_ keeps the bomb in hand, which lets use be called several times. held()
        // is still the bomb at the end.
        player.m_150110_().f_35937_ = true;
        // Entity hits and bare HitResults are still cancelled. The bomb is removed, and no flame
        // or sound is logged.
        assertTrue(impact(use(), new EntityHitResult(player)) && impact(use(), new HitResult(new Vec3(5, 64, 5)) {}));
        // A plain ThrownPotion that carries no bomb must pass through uncancelled and stay in the
        // level.
        var potion = new ThrownPotion(level, player);
        level.m_7967_(potion);
        assertFalse(impact(potion, hit(Direction.UP)));
        assertEquals(List.of(bomb, List.of(potion), List.of()), List.of(held(), level.entities, level.events));
        for (var face : Direction.values()) {
            // For each face: start a fresh level, put an f_50353_ block on P's neighbour on that
            // face, then hit that face. Flame must fill exactly the 8 cells around that neighbour
            // in the plane across the face. Those are the offsets whose dot product with the face
            // normal is 0, excluding the centre. For UP, that is x and z in -1..1 at height 65,
            // except 5,65,5.
            level = level(0);
            level.m_46597_(P.m_121945_(face), Blocks.f_50353_.m_49966_());
            impact(use(), hit(face));
            for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) for (int z = -1; z <= 1; z++)
                assertEquals(x * face.m_122429_() + y * face.m_122430_() + z * face.m_122431_() == 0 && (x | y | z) != 0, isFlame(P.m_121945_(face).m_7918_(x, y, z)));
        }
    }

    /** Spruce leaves drop resin below 0.25. */
    @Test
    void resinDrop() {
        // Spruce leaves drop one clump at 0.249, which is below 0.25, and none at exactly 0.25.
        // The other block drops none even at 0.
        assertEquals(List.of(1L, 0L, 0L), List.of(broken(0.249f, Blocks.f_50051_), broken(0.25f, Blocks.f_50051_), broken(0, Blocks.f_50493_)));
    }

    /**
     * A new level for each break means drops counts only this break's items. The break event
     * carries no player.
     */
    long broken(float random, Block block) {
        post(new BreakEvent(level = level(random), P, block.m_49966_(), null));
        return drops(ModItems.RESIN_CLUMP.get());
    }

    /** A glass bottle draws 250 mB. */
    @Test
    void bottleDraws() {
        // The tank starts at 600. Two draws of 250 leave 100. With two glass, the first bottle
        // goes to the inventory. With one glass, the hand itself becomes the bottle.
        var tank = new Tank(600);
        assertTrue(click(glass, 2) && click(glass, 1));
        assertEquals(List.of(bottle, 1), List.of(held(), player.m_150109_().countItem(bottle)));
        // 100 is below the 250 a bottle needs, so the click is not handled and the tank keeps 100.
        assertFalse(click(glass, 1));
        assertEquals(100, tank.amount);
    }

    /** Pouring, buckets, creative, full inventory. */
    @Test
    void bottlePoursBucketCreative() {
        var tank = new Tank(400);
        // 400 plus two pours reaches 900. A third pour needs 250, but fill has room for only 100,
        // so it is refused and one glass is in the inventory.
        assertTrue(click(bottle, 2) && click(bottle, 1));
        assertEquals(1, player.m_150109_().countItem(glass));
        assertFalse(click(bottle, 1));
        // With f_35937_ set and every slot full of bombs, drawing from 900 leaves 650. The glass
        // stays in hand and the new bottle is dropped as an item.
        player.m_150110_().f_35937_ = true;
        Collections.fill(player.m_150109_().items, new ItemStack(bomb));
        assertTrue(click(glass, 1));
        assertEquals(List.of(650, glass, 1L), List.of(tank.amount, held(), drops(bottle)));
        // The f_42446_ item drains the whole 1000 at once.
        tank.amount = 1000;
        assertTrue(click(Items.f_42446_, 1));
        assertEquals(0, tank.amount);
    }

    /**
     * A block entity at P that returns itself as the fluid handler for any capability and side.
     * fill and drain both go through move, which changes amount only on EXECUTE. SIMULATE calls
     * report the same figure without moving anything. fill passes move a negative amount, capped
     * by the room below 1000, and negates the result. For example, amount 900 and a 250 fill give
     * min(250, 100) = 100, and amount becomes 1000. drain is capped by the amount stored.
     */
    class Tank extends BlockEntity implements IFluidHandler {
        int amount;
        Tank(int amount) { super(P, null); this.amount = amount; level.setBlockEntity(this); }
        public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) { return LazyOptional.of(() -> this).cast(); }
        public int fill(FluidStack stack, FluidAction action) { return -move(-Math.min(stack.getAmount(), 1000 - amount), action); }
        public FluidStack drain(FluidStack stack, FluidAction action) { return drain(stack.getAmount(), action); }
        public FluidStack drain(int max, FluidAction action) { return new FluidStack(GreekFireFluids.GREEK_FIRE.get(), move(Math.min(max, amount), action)); }
        int move(int out, FluidAction action) { amount -= action == FluidAction.EXECUTE ? out : 0; return out; }
    }
}
