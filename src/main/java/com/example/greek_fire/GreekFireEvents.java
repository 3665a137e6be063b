/*
 * Server-side gameplay handlers on the Forge bus. A boolean in an entity's persistent data marks a
 * Greek fire burn; the player tick handler keeps flagged players alight until death or Fire
 * Resistance, while clearGreekFireBurn and the death handler remove the flag. Bomb impacts fill
 * the air cells of a 3x3 patch in front of the hit face with flame blocks and delete the
 * projectile. Breaking one vanilla block may drop a resin clump, and right-clicking a block entity
 * with a fluid handler moves 250 mB of Greek fire between it and bottles, else defers to Forge's
 * generic fluid interaction.
 */
package com.example.greek_fire;

import com.example.greek_fire.fluid.GreekFireFluids;
import com.example.greek_fire.registry.ModBlocks;
import com.example.greek_fire.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles Greek fire related events and mechanics.
 */
@Mod.EventBusSubscriber(modid = GreekFire.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GreekFireEvents {
    /**
     * Key of the boolean flag in an entity's persistent data; it is what onPlayerTick checks each
     * tick.
     */
    private static final String GREEK_FIRE_BURNING_TAG = "greek_fire_burning";

    /**
     * Sets the flag only; the fire itself is kept alive by onPlayerTick, and only for players.
     */
    public static void markGreekFireBurn(Entity entity) {
        entity.getPersistentData().m_128379_(GREEK_FIRE_BURNING_TAG, true);
    }

    /**
     * Puts out the entity's fire first, then removes the flag so onPlayerTick stops relighting it.
     */
    public static void clearGreekFireBurn(Entity entity) {
        entity.m_20095_();
        entity.getPersistentData().m_128473_(GREEK_FIRE_BURNING_TAG);
    }

    /**
     * Keeps Greek fire burning on marked players until they die or gain
     * Fire Resistance, at which point the burn is cleared.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in a start and an end phase; acting only at the end runs this once
        // per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Fire state is changed only on the server; the client copy is skipped.
        if (event.player.m_9236_().f_46443_) {
            return;
        }
        // A missing key reads as false, so unmarked players cost only this lookup.
        if (!event.player.getPersistentData().m_128471_(GREEK_FIRE_BURNING_TAG)) {
            return;
        }

        // Both exit conditions clear the flag as well as the fire, so the burn ends rather than
        // resuming once the condition passes.
        if (!event.player.m_6084_() || event.player.m_21023_(MobEffects.f_19607_)) {
            clearGreekFireBurn(event.player);
            return;
        }

        // Tops the remaining fire up to at least 40 ticks: with 12 left it becomes 40, with 100
        // left it stays 100, so the burn never runs out while the flag is set.
        event.player.m_7311_(Math.max(event.player.m_20094_(), 40));
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Drops the flag from any living entity that dies, including non-players that onPlayerTick
        // never looks at.
        LivingEntity killed = event.getEntity();
        CompoundTag data = killed.getPersistentData();

        if (data.m_128471_(GREEK_FIRE_BURNING_TAG)) {
            data.m_128473_(GREEK_FIRE_BURNING_TAG);
        }
    }

    /**
     * Handles impacts of the Greek fire bomb.
     * When the bomb hits a block, it places Greek fire in the empty spots of a 3x3 area on the hit face.
     */
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (event.getProjectile().m_9236_().f_46443_) return;

        if (event.getProjectile() instanceof ThrownPotion thrownPotion) {
            ItemStack potionStack = thrownPotion.m_7846_();
            // Other thrown potions return before the event is canceled, so their vanilla behaviour
            // is untouched.
            if (!potionStack.m_150930_(ModItems.GREEK_FIRE_BOMB.get())) {
                return;
            }

            if (event.getRayTraceResult() instanceof BlockHitResult blockHit) {
                Level level = thrownPotion.m_9236_();
                Direction face = blockHit.m_82434_();
                // The patch is centred on the cell in front of the hit face: hitting the top of a
                // block at (5,64,5) gives (5,65,5).
                BlockPos center = blockHit.m_82425_().m_121945_(face);

                // Throw flames onto a 3x3 area on the impacted face.
                for (int a = -1; a <= 1; a++) {
                    for (int b = -1; b <= 1; b++) {
                        // a and b span the plane of the face so the patch lies flat against it:
                        // for UP, a=-1 and b=1 give (4,65,6); EAST and WEST put b on the y axis
                        // and a on z.
                        BlockPos target = switch (face) {
                            case UP, DOWN -> center.m_7918_(a, 0, b);
                            case NORTH, SOUTH -> center.m_7918_(a, b, 0);
                            case EAST, WEST -> center.m_7918_(0, b, a);
                        };

                        // Only air cells take flame, so existing blocks in the patch are kept and
                        // a bomb against a wall still fills the free spaces.
                        if (level.m_8055_(target).m_60795_()) {
                            // Flag 3 both notifies neighbours and sends the change to clients.
                            level.m_7731_(target, ModBlocks.GREEK_FIRE_FLAME.get().m_49966_(), 3);
                        }
                    }
                }

                // A null player makes the sound audible to every nearby player, the thrower
                // included.
                level.m_5594_(null, center, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.2f, 0.85f);

                // Consume the projectile so it disappears immediately.
                thrownPotion.m_146870_();

                // Prevent default bottle break VFX/sfx.
                event.setCanceled(true);
                return;
            }

            // If it doesn't hit a block, simply discard it.
            thrownPotion.m_146870_();
            // Entity hits and misses also remove the bomb and cancel the event, but place no
            // flame.
            event.setCanceled(true);
        }
    }

    /**
     * 25% chance to drop a resin clump when this block is broken.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only a server level can spawn the drop; other level types return.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        // Only the one vanilla block checked here can drop the clump.
        if (!event.getState().m_60713_(Blocks.f_50051_)) {
            return;
        }
        // The float is in [0,1), so only values below 0.25 go on: 0.1 drops a clump, 0.6 returns.
        if (serverLevel.f_46441_.m_188501_() >= 0.25f) {
            return;
        }

        // The clump is spawned at the broken block's position in addition to its normal drops, as
        // the event is not canceled.
        Block.m_49840_(serverLevel, event.getPos(), new ItemStack(ModItems.RESIN_CLUMP.get()));
    }

    /**
     * Greek fire bottle fill/empty interactions for arbitrary fluid handlers.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // HIGHEST priority with receiveCanceled lets this run before other listeners and even
        // after one has canceled the click; client-side clicks return here.
        if (event.getLevel().f_46443_) {
            return;
        }

        // Fluid handlers are capabilities of block entities, so plain blocks are ignored.
        var blockEntity = event.getLevel().m_7702_(event.getPos());
        if (blockEntity == null) {
            return;
        }

        // The clicked face is tried first, then each of the six sides, then the null side, so a
        // container exposing its tank on one side still works when clicked on any face.
        LazyOptional<IFluidHandler> lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, event.getFace());
        if (!lazyHandler.isPresent()) {
            lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP);
        }
        if (!lazyHandler.isPresent()) {
            lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN);
        }
        if (!lazyHandler.isPresent()) {
            lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.NORTH);
        }
        if (!lazyHandler.isPresent()) {
            lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.SOUTH);
        }
        if (!lazyHandler.isPresent()) {
            lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.EAST);
        }
        if (!lazyHandler.isPresent()) {
            lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.WEST);
        }
        if (!lazyHandler.isPresent()) {
            lazyHandler = blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, null);
        }
        if (!lazyHandler.isPresent()) {
            return;
        }

        // The stack in the hand that fired the event is read and shrunk in place.
        ItemStack heldStack = event.getEntity().m_21120_(event.getHand());

        IFluidHandler handler = lazyHandler.orElse(null);
        if (handler == null) {
            return;
        }

        // Fill greek fire bottle: glass bottle -> greek_fire_bottle
        if (heldStack.m_150930_(Items.f_42590_)) {
            // The drain is simulated first and carried out only if exactly 250 mB of Greek fire
            // comes back: a tank holding 100 mB yields 100, nothing is taken and the code falls
            // through to the later checks.
            FluidStack drained = handler.drain(new FluidStack(GreekFireFluids.GREEK_FIRE.get(), 250), IFluidHandler.FluidAction.SIMULATE);
            if (drained.getAmount() == 250) {
                handler.drain(new FluidStack(GreekFireFluids.GREEK_FIRE.get(), 250), IFluidHandler.FluidAction.EXECUTE);
                // Players whose abilities have f_35937_ set keep their bottle; all others lose
                // one.
                if (!event.getEntity().m_150110_().f_35937_) {
                    heldStack.m_41774_(1);
                }

                ItemStack filledStack = new ItemStack(ModItems.GREEK_FIRE_BOTTLE.get());
                // If that was the last bottle the filled one takes its slot; otherwise it goes to
                // the inventory, or is dropped at the player when that is full.
                if (heldStack.m_41619_()) {
                    event.getEntity().m_21008_(event.getHand(), filledStack);
                } else if (!event.getEntity().m_150109_().m_36054_(filledStack)) {
                    event.getEntity().m_36176_(filledStack, false);
                }

                event.getLevel().m_5594_(null, event.getPos(), SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // Canceling with SUCCESS stops the vanilla use of the item and skips the Forge
                // fallback below.
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }
        }

        // Empty greek fire bottle: greek_fire_bottle -> glass bottle
        if (heldStack.m_150930_(ModItems.GREEK_FIRE_BOTTLE.get())) {
            // Same pattern in reverse: the fill is simulated and only a tank accepting the full
            // 250 mB is filled, so one with 100 mB of room takes nothing.
            int filled = handler.fill(new FluidStack(GreekFireFluids.GREEK_FIRE.get(), 250), IFluidHandler.FluidAction.SIMULATE);
            if (filled == 250) {
                handler.fill(new FluidStack(GreekFireFluids.GREEK_FIRE.get(), 250), IFluidHandler.FluidAction.EXECUTE);
                if (!event.getEntity().m_150110_().f_35937_) {
                    heldStack.m_41774_(1);
                }

                // The emptied bottle follows the same hand, inventory, then ground placement as
                // the filled one above.
                ItemStack bottleStack = new ItemStack(Items.f_42590_);
                if (heldStack.m_41619_()) {
                    event.getEntity().m_21008_(event.getHand(), bottleStack);
                } else if (!event.getEntity().m_150109_().m_36054_(bottleStack)) {
                    event.getEntity().m_36176_(bottleStack, false);
                }

                event.getLevel().m_5594_(null, event.getPos(), SoundEvents.f_11769_, SoundSource.BLOCKS, 1.0F, 1.0F);
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }
        }

        // Fall back: allow Forge's standard fluid item interactions (e.g.
        // bucket with fluid handler).
        if (FluidUtil.interactWithFluidHandler(
            event.getEntity(), event.getHand(), event.getLevel(), event.getPos(), event.getFace())) {
            // Success and cancellation are set only when Forge actually handled the interaction;
            // otherwise the click proceeds normally.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }
}
