// Stand-in of Minecraft's Projectile: its velocity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
    public double vx, vy, vz;

    public Projectile(Level level) { super(level); }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // Ignores inaccuracy and the shooter's own motion, which Minecraft's shootFromRotation
        // adds.
        double rx = Math.toRadians(xRot), ry = Math.toRadians(yRot), rr = Math.toRadians(xRot + roll);
        vx = -Math.sin(ry) * Math.cos(rx) * velocity;
        vy = -Math.sin(rr) * velocity;
        vz = Math.cos(ry) * Math.cos(rx) * velocity;
    }
}
