// Stand-in of Minecraft's FluidState: a fluid, its amount and whether it is a source.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(Fluid m_76152_, int getAmount, boolean m_76170_) {
    public boolean m_76178_() { return m_76152_ == Fluids.EMPTY; }
    public boolean m_205070_(TagKey<Fluid> tag) { return m_76152_.is(tag); }
    public BlockState createLegacyBlock() { return m_76152_.createLegacyBlock(this); }
}
