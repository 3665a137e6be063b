/*
 * Wires buckets and bottles to the two modded cauldrons. register adds both modded buckets to
 * CauldronInteraction.f_175606_, each handler switching to the matching modded cauldron with
 * LayeredCauldronBlock.f_153514_ set to 3. It also fills the LIGHT_OIL and GREEK_FIRE maps that
 * each FluidCauldronBlock was given, covering Items.f_42446_ for both and Items.f_42590_ for Greek
 * fire only. Both maps are created at class load, but they have no entries until register runs;
 * calling it again only overwrites the same keys.
 */
package com.example.greek_fire.registry;

import java.util.Map;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.gameevent.GameEvent;

public class ModCauldronInteractions {

    public static final Map<Item, CauldronInteraction> LIGHT_OIL = CauldronInteraction.m_175617_();

    public static final Map<Item, CauldronInteraction> GREEK_FIRE = CauldronInteraction.m_175617_();

    public static void register() {

        CauldronInteraction.f_175606_.put(ModItems.LIGHT_OIL_BUCKET.get(),
                (state, level, pos, player, hand, stack) -> CauldronInteraction.m_175618_(level, pos, player, hand, stack,
                        ModBlocks.LIGHT_OIL_CAULDRON.get().m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3),
                        SoundEvents.f_11778_));

        CauldronInteraction.f_175606_.put(ModItems.GREEK_FIRE_BUCKET.get(),
                (state, level, pos, player, hand, stack) -> CauldronInteraction.m_175618_(level, pos, player, hand, stack,
                        ModBlocks.GREEK_FIRE_CAULDRON.get().m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3),
                        SoundEvents.f_11778_));

        // Handing over a bucket is allowed only when f_153514_ is 3, the same value the filling
        // handlers set.
        LIGHT_OIL.put(Items.f_42446_, (state, level, pos, player, hand, stack) -> CauldronInteraction.m_175635_(state, level,
                pos, player, hand, stack, new ItemStack(ModItems.LIGHT_OIL_BUCKET.get()), s -> s.m_61143_(LayeredCauldronBlock.f_153514_) == 3,
                SoundEvents.f_11781_));

        GREEK_FIRE.put(Items.f_42446_, (state, level, pos, player, hand, stack) -> CauldronInteraction.m_175635_(state, level,
                pos, player, hand, stack, new ItemStack(ModItems.GREEK_FIRE_BUCKET.get()), s -> s.m_61143_(LayeredCauldronBlock.f_153514_) == 3,
                SoundEvents.f_11781_));

        GREEK_FIRE.put(Items.f_42590_, (state, level, pos, player, hand, stack) -> {
            // On the client this returns m_19078_(true) without touching the stack, leaving every
            // change to the server.
            if (level.f_46443_) {
                return InteractionResult.m_19078_(true);
            }

            // Uses up one input item unless the abilities flag f_35937_ is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            ItemStack filledBottle = new ItemStack(ModItems.GREEK_FIRE_BOTTLE.get());
            // If that emptied the hand slot, the filled bottle goes straight into the hand;
            // otherwise it is offered to the inventory and dropped through m_36176_ when m_36054_
            // returns false.
            if (stack.m_41619_()) {
                player.m_21008_(hand, filledBottle);
            } else if (!player.m_150109_().m_36054_(filledBottle)) {
                player.m_36176_(filledBottle, false);
            }

            // The cauldron update through m_153559_, the sound and the game event at pos all
            // happen after the player has received the bottle.
            LayeredCauldronBlock.m_153559_(state, level, pos);
            level.m_5594_(null, pos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.m_142346_(null, GameEvent.f_157816_, pos);
            return InteractionResult.m_19078_(false);
        });

    }
}
