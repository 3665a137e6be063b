// Stand-in of Minecraft's BlockPlaceContext, a type only.
package net.minecraft.world.item.context;

public class BlockPlaceContext {
}
