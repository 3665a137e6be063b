// Stand-in of Minecraft's PrimedTnt: lit TNT.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    public PrimedTnt(Level level, double x, double y, double z) {
        super(level);
        setPos(x, y, z);
    }
}
