/*
 * Hooks flint and steel and fire charges into dispensers so that firing into a greek fire or light
 * oil block calls that block's external ignition instead of the usual item effect. Each behavior
 * finds the block one step along the dispenser's facing and asks tryIgniteTarget first. It falls
 * through to the ordinary fire-placement or fireball code only when that returns false.
 */
package com.example.greek_fire.registry;

import com.example.greek_fire.block.GreekFireLiquidBlock;
import com.example.greek_fire.block.LightOilBlock;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Registers dispenser behaviors for ignition items so that a dispenser facing into a greek fire
 * source block triggers an external ignition. Vanilla behavior is preserved when the target is not
 * a custom fire block.
 */
public class ModDispenserBehaviors {

    public static void register() {
        DispenserBlock.m_52672_(Items.f_42409_, new FlintAndSteelBehavior());
        DispenserBlock.m_52672_(Items.f_42613_, new FireChargeBehavior());
    }

    /**
     * @return true if the target was a custom fire block and was ignited (caller should consume the
     *         item and abort vanilla fire-placement behavior); false for vanilla targets.
     */
    private static boolean tryIgniteTarget(ServerLevel level, BlockPos targetPos) {
        BlockState targetState = level.m_8055_(targetPos);
        // Greek fire is tested before light oil. A position holds one state, so at most one branch
        // runs, and any other block returns false so the caller keeps its own behavior.
        if (targetState.m_60713_(ModBlocks.GREEK_FIRE_BLOCK.get())) {
            GreekFireLiquidBlock.triggerExternalIgnition(level, targetPos);
            return true;
        }
        if (targetState.m_60713_(ModBlocks.LIGHT_OIL_BLOCK.get())) {
            LightOilBlock.triggerExternalIgnition(level, targetPos);
            return true;
        }
        return false;
    }

    private static class FlintAndSteelBehavior extends OptionalDispenseItemBehavior {
        @Override
        protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
            ServerLevel level = source.m_7727_();
            // Success is assumed up front and cleared only in the final else branch, so every
            // matched vanilla case counts as success and reaches the damage step below.
            this.m_123573_(true);
            Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
            // The target is one block from the dispenser along its facing; a dispenser facing up
            // targets the block directly above it.
            BlockPos targetPos = source.m_7961_().m_121945_(facing);

            if (ModDispenserBehaviors.tryIgniteTarget(level, targetPos)) {
                // A custom ignition damages the tool by one whatever the success flag says. When
                // the damage call reports the tool broken, the count is set to zero.
                if (stack.m_220157_(1, level.f_46441_, null)) {
                    stack.m_41764_(0);
                }
                return stack;
            }

            BlockState targetState = level.m_8055_(targetPos);
            // Mirrors the vanilla flint and steel placement logic.
            if (BaseFireBlock.m_49255_(level, targetPos, facing)) {
                level.m_46597_(targetPos, BaseFireBlock.m_49245_(level, targetPos));
                level.m_142346_(null, GameEvent.f_157797_, targetPos);
            } else if (CampfireBlock.m_51321_(targetState) || CandleBlock.m_152845_(targetState)
                    || CandleCakeBlock.m_152910_(targetState)) {
                level.m_46597_(targetPos, targetState.m_61124_(BlockStateProperties.f_61443_, Boolean.TRUE));
                level.m_142346_(null, GameEvent.f_157792_, targetPos);
            } else if (targetState.isFlammable(level, targetPos, facing.m_122424_())) {
                targetState.onCaughtFire(level, targetPos, facing.m_122424_(), null);
                // TNT's block is removed after onCaughtFire; other flammable blocks are left in
                // place.
                if (targetState.m_60734_() instanceof TntBlock) {
                    level.m_7471_(targetPos, false);
                }
            } else {
                this.m_123573_(false);
            }

            // Damage applies only while the flag is still true, so a dispenser with nothing to
            // light leaves its tool untouched.
            if (this.m_123570_() && stack.m_220157_(1, level.f_46441_, null)) {
                stack.m_41764_(0);
            }
            return stack;
        }
    }

    private static class FireChargeBehavior extends DefaultDispenseItemBehavior {
        @Override
        protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
            ServerLevel level = source.m_7727_();
            Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
            BlockPos targetPos = source.m_7961_().m_121945_(facing);

            if (ModDispenserBehaviors.tryIgniteTarget(level, targetPos)) {
                // Fire charge has no durability; just consume one charge.
                stack.m_41774_(1);
                return stack;
            }

            // Otherwise spawn the small fireball projectile like vanilla.
            Position position = DispenserBlock.m_52720_(source);
            // The spawn point is pushed 0.3 blocks out along the facing. Facing east gives x plus
            // 0.3, with y and z unchanged.
            double xPos = position.m_7096_() + facing.m_122429_() * 0.3;
            double yPos = position.m_7098_() + facing.m_122430_() * 0.3;
            double zPos = position.m_7094_() + facing.m_122431_() * 0.3;
            RandomSource random = level.f_46441_;
            // Each velocity component is a random value around the facing component with spread
            // 0.11485. An east-facing dispenser gives vx near 1 and vy, vz near 0.
            double vx = random.m_216328_(facing.m_122429_(), 0.11485);
            double vy = random.m_216328_(facing.m_122430_(), 0.11485);
            double vz = random.m_216328_(facing.m_122431_(), 0.11485);
            SmallFireball fireball = new SmallFireball(level, xPos, yPos, zPos, vx, vy, vz);
            // The fireball is handed the dispensed stack before it is added to the level.
            level.m_7967_(Util.m_137469_(fireball, projectile -> projectile.m_37010_(stack)));
            stack.m_41774_(1);
            return stack;
        }

        @Override
        protected void m_6823_(BlockSource source) {
            // Level event 1018: fire charge shooting sound
            source.m_7727_().m_46796_(1018, source.m_7961_(), 0);
        }
    }
}
