// Stand-in of Minecraft's LiquidBlock: a block of fluid whose LEVEL gives its fluid state. No flow.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
        m_49959_(m_49966_().m_61124_(LEVEL, 0));
    }

    public FlowingFluid getFluid() { return fluid.get(); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(LEVEL); }

    /** Level 0 is a source; 1 to 7 flow with less fluid; 8 and up are falling. */
    @Override
    public FluidState getFluidState(BlockState state) {
        int level = state.m_61143_(LEVEL);
        return level == 0 ? fluid.get().getSource(false) : fluid.get().getFlowing(Math.max(8 - level, 8 * (level / 8)), level >= 8);
    }
}
