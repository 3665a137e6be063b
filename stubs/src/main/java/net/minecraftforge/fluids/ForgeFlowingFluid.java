// Stand-in of Forge's ForgeFlowingFluid: a fluid built from suppliers of its type, forms, block and bucket.
package net.minecraftforge.fluids;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;

public abstract class ForgeFlowingFluid extends FlowingFluid {
    private final Properties properties;

    protected ForgeFlowingFluid(Properties properties) { this.properties = properties; }

    public FluidType getFluidType() { return properties.fluidType.get(); }
    @Override public Fluid getSource() { return properties.still.get(); }
    @Override public Fluid getFlowing() { return properties.flowing.get(); }
    /**
     * Throws when no bucket was set, where Forge gives Items.AIR.
     */
    @Override public Item getBucket() { return properties.bucket.get(); }
    @Override public int getSlopeFindDistance(LevelReader level) { return properties.slopeFindDistance; }
    @Override public int getDropOff(LevelReader level) { return properties.levelDecreasePerBlock; }
    /**
     * Sets no fluid level on the state and has no air fallback, unlike Forge.
     */
    @Override protected BlockState legacyBlock() { return properties.block.get().m_49966_(); }

    /**
     * Unlike Forge's, Source and Flowing add no amount, no source check and no level property.
     */
    public static class Source extends ForgeFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends ForgeFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> fluidType;
        private final Supplier<? extends Fluid> still, flowing;
        private Supplier<? extends LiquidBlock> block;
        private Supplier<? extends Item> bucket;
        private int slopeFindDistance = 4, levelDecreasePerBlock = 1;

        public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
            this.fluidType = fluidType;
            this.still = still;
            this.flowing = flowing;
        }

        public Properties slopeFindDistance(int distance) { slopeFindDistance = distance; return this; }
        public Properties levelDecreasePerBlock(int drop) { levelDecreasePerBlock = drop; return this; }
        public Properties block(Supplier<? extends LiquidBlock> block) { this.block = block; return this; }
        public Properties bucket(Supplier<? extends Item> bucket) { this.bucket = bucket; return this; }
    }
}
