// Stand-in of Minecraft's Player: abilities, inventory and dropping items.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(level); }

    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public boolean m_7500_() { return abilities.f_35937_; }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // Drops at y + 1.3 with no throw motion or pickup delay, unlike Minecraft's drop.
        ItemEntity item = new ItemEntity(m_9236_(), x, y + 1.3, z, stack);
        m_9236_().m_7967_(item);
        return item;
    }
}
