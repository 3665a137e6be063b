// Stand-in of Minecraft's CauldronBlock, the empty cauldron.
package net.minecraft.world.level.block;

import net.minecraft.core.cauldron.CauldronInteraction;

public class CauldronBlock extends AbstractCauldronBlock {
    public CauldronBlock(Properties properties) { super(properties, CauldronInteraction.f_175606_); }
}
