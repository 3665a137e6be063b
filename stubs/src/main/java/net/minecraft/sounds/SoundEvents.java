// Stand-in of Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11769_ = new SoundEvent("item.bottle.empty");
    public static final SoundEvent f_11770_ = new SoundEvent("item.bottle.fill");
    public static final SoundEvent f_11778_ = new SoundEvent("item.bucket.empty");
    public static final SoundEvent f_11781_ = new SoundEvent("item.bucket.fill");
    public static final SoundEvent f_11874_ = new SoundEvent("item.firecharge.use");
    public static final SoundEvent f_11936_ = new SoundEvent("block.fire.ambient");
}
