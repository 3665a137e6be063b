// Stand-in of Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Fluid {
    public FluidState defaultFluidState() { return new FluidState(this, 0, false); }
    public Item getBucket() { return Items.AIR; }
    /**
     * This is always false here. Minecraft looks the tag up in the fluid's registry holder.
     */
    public boolean is(TagKey<Fluid> tag) { return false; }
    public BlockState createLegacyBlock(FluidState state) { return Blocks.f_50016_.m_49966_(); }
}
