// Stand-in of Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

/**
 * Shapes here hold only an empty flag, not the geometry Minecraft's shapes have.
 */
public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(true);
    private static final VoxelShape BLOCK = new VoxelShape(false);

    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }
}
