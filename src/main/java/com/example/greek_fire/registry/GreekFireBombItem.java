/*
 * On the server, throws a copy of the held stack as a ThrownPotion from the player; on both sides,
 * uses up one item unless player.m_7500_ is true.
 */
package com.example.greek_fire.registry;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GreekFireBombItem extends Item {
    public GreekFireBombItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            ThrownPotion bomb = new ThrownPotion(level, player);
            bomb.m_37446_(stack.m_41777_());
            bomb.m_20254_(1_000_000);
            bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.1F, 1.0F);
            level.m_7967_(bomb);
        }
        // Runs without a side check, so the stack shrinks on the client as well as on the server.
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
