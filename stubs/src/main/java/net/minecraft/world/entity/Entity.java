// Stand-in of Minecraft's Entity: position, fire ticks, persistent data, removal.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private int remainingFireTicks;
    private boolean removed;
    protected float yRot, xRot;
    public double x, y, z;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public void m_146870_() { removed = true; level.removeEntity(this); }
    public void m_20095_() { m_7311_(0); }
    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int ticks) { remainingFireTicks = ticks; }
    /**
     * Keeps the larger of the current ticks and seconds * 20, so 3 s gives 60 ticks; Minecraft
     * first lowers that by Fire Protection for living entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_5825_() { return false; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public CompoundTag getPersistentData() { return persistentData; }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
