// Stand-in of Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private static final DamageSource IN_FIRE = new DamageSource("in_fire");

    public DamageSource m_269387_() { return IN_FIRE; }
}
