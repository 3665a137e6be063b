// Stand-in of Minecraft's FlowingFluid: a source and a flowing form. No flow is simulated.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getSource();
    public abstract Fluid getFlowing();
    public abstract int getSlopeFindDistance(LevelReader level);
    public abstract int getDropOff(LevelReader level);
    protected abstract BlockState legacyBlock();

    public FluidState getSource(boolean falling) { return new FluidState(getSource(), 8, true); }
    public FluidState getFlowing(int amount, boolean falling) { return new FluidState(getFlowing(), amount, false); }

    @Override
    public FluidState defaultFluidState() { return this == getSource() ? getSource(false) : getFlowing(8, false); }

    /** Source is level 0; flowing fluid of amount n is level 8 - n. */
    @Override
    public BlockState createLegacyBlock(FluidState state) {
        return legacyBlock().m_61124_(LiquidBlock.LEVEL, state.m_76170_() ? 0 : 8 - state.getAmount());
    }
}
