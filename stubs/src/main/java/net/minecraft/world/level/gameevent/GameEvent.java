// Stand-in of Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    public static final GameEvent f_157816_ = new GameEvent("fluid_pickup");
    public static final GameEvent FLUID_PLACE = new GameEvent("fluid_place");
}
