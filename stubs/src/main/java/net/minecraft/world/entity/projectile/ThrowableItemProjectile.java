// Stand-in of Minecraft's ThrowableItemProjectile: a thrown entity showing an item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    protected ThrowableItemProjectile(Level level, LivingEntity shooter) {
        super(level);
        setPos(shooter.x, shooter.y + 1.5, shooter.z);
    }

    protected abstract Item getDefaultItem();

    public ItemStack m_7846_() { return item.m_41619_() ? new ItemStack(getDefaultItem()) : item; }
    /**
     * Keeps the whole count, where Minecraft's setItem stores a single-item copy.
     */
    public void m_37446_(ItemStack stack) { item = stack.m_41777_(); }
}
