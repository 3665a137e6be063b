// Stand-in of Minecraft's Inventory: 36 slots that stack items up to their limit.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public Inventory() {
        for (int i = 0; i < 36; i++) {
            items.add(ItemStack.f_41583_);
        }
    }

    /** Adds as much as fits; false if some was left over (the stack keeps what is left). */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && slot.getItem() == stack.getItem()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - slot.getCount());
                slot.m_41764_(slot.getCount() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    public boolean contains(Item item) {
        return items.stream().anyMatch(s -> !s.m_41619_() && s.getItem() == item);
    }

    public int countItem(Item item) {
        return items.stream().filter(s -> !s.m_41619_() && s.getItem() == item).mapToInt(ItemStack::getCount).sum();
    }
}
