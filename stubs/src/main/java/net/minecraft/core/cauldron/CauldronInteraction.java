// Stand-in of Minecraft's CauldronInteraction: what a held item does to a cauldron.
package net.minecraft.core.cauldron;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public interface CauldronInteraction {
    /**
     * Holds no vanilla entries, while Minecraft's bootStrap puts the water, lava and powder snow
     * bucket interactions here.
     */
    Map<Item, CauldronInteraction> f_175606_ = m_175617_();

    InteractionResult interact(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

    static Object2ObjectOpenHashMap<Item, CauldronInteraction> m_175617_() {
        Object2ObjectOpenHashMap<Item, CauldronInteraction> map = new Object2ObjectOpenHashMap<>();
        map.defaultReturnValue((state, level, pos, player, hand, stack) -> InteractionResult.PASS);
        return map;
    }

    static InteractionResult m_175635_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
            ItemStack stack, ItemStack filled, Predicate<BlockState> canFill, SoundEvent sound) {
        if (!canFill.test(state)) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            // Awards no player statistics, unlike Minecraft's fillBucket.
            player.m_21008_(hand, ItemUtils.createFilledResult(stack, player, filled));
            level.m_46597_(pos, Blocks.f_50256_.m_49966_());
            level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(null, GameEvent.f_157816_, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    static InteractionResult m_175618_(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack,
            BlockState newState, SoundEvent sound) {
        if (!level.f_46443_) {
            // Awards no statistics either, unlike Minecraft's emptyBucket.
            player.m_21008_(hand, ItemUtils.createFilledResult(stack, player, new ItemStack(Items.f_42446_)));
            level.m_46597_(pos, newState);
            level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(null, GameEvent.FLUID_PLACE, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
