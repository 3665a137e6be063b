// Stand-in of Minecraft's ItemUtils.createFilledResult: swaps one used item for its result.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    public static ItemStack createFilledResult(ItemStack used, Player player, ItemStack result) {
        if (player.m_150110_().f_35937_) {
            if (!player.m_150109_().contains(result.getItem())) {
                player.m_150109_().m_36054_(result);
            }
            return used;
        }
        used.m_41774_(1);
        if (used.m_41619_()) {
            return result;
        }
        if (!player.m_150109_().m_36054_(result)) {
            player.m_36176_(result, false);
        }
        return used;
    }
}
