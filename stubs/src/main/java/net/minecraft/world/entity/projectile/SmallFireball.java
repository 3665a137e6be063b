// Stand-in of Minecraft's SmallFireball, with Fireball's item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SmallFireball extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    public SmallFireball(Level level, double x, double y, double z, double vx, double vy, double vz) {
        super(level);
        setPos(x, y, z);
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
    }

    public void m_37010_(ItemStack stack) { item = stack.m_41777_(); item.m_41764_(1); }
    /**
     * With no item set this gives the empty stack, where Minecraft's Fireball gives a fire charge.
     */
    public ItemStack getItem() { return item; }
}
