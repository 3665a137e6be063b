// Stand-in of Minecraft's EntityHitResult.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) {
        super(new Vec3(entity.x, entity.y, entity.z));
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
}
