// Stand-in of Minecraft's DefaultDispenseItemBehavior: execute, then the sound hook.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.core.Position;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        ItemStack result = m_7498_(source, stack);
        // Minecraft's dispense also plays the dispense animation after the sound, which this
        // skips.
        m_6823_(source);
        return result;
    }

    /** Drops one item in front of the dispenser. */
    protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
        Position p = DispenserBlock.m_52720_(source);
        ItemStack one = stack.m_41777_();
        one.m_41764_(1);
        stack.m_41774_(1);
        source.m_7727_().m_7967_(new ItemEntity(source.m_7727_(), p.m_7096_(), p.m_7098_(), p.m_7094_(), one));
        return stack;
    }

    protected void m_6823_(BlockSource source) {
        source.m_7727_().m_46796_(1000, source.m_7961_(), 0);
    }
}
