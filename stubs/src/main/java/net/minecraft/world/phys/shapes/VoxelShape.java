// Stand-in of Minecraft's VoxelShape: here only empty or a full block.
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {
}
