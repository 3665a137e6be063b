// Stand-in of Minecraft's Fluids: empty, water and lava.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluids {
    public static final Fluid EMPTY = new Fluid() { };
    public static final FlowingFluid WATER = new Vanilla(FluidTags.f_13131_, () -> Fluids.WATER, () -> Fluids.FLOWING_WATER, 4, 1);
    public static final FlowingFluid FLOWING_WATER = new Vanilla(FluidTags.f_13131_, () -> Fluids.WATER, () -> Fluids.FLOWING_WATER, 4, 1);
    public static final FlowingFluid f_76195_ = new Vanilla(FluidTags.f_13132_, () -> Fluids.f_76195_, () -> Fluids.FLOWING_LAVA, 2, 2);
    public static final FlowingFluid FLOWING_LAVA = new Vanilla(FluidTags.f_13132_, () -> Fluids.f_76195_, () -> Fluids.FLOWING_LAVA, 2, 2);

    private static final class Vanilla extends FlowingFluid {
        private final TagKey<Fluid> tag;
        private final Supplier<Fluid> source, flowing;
        private final int slopeFindDistance, dropOff;

        Vanilla(TagKey<Fluid> tag, Supplier<Fluid> source, Supplier<Fluid> flowing, int slopeFindDistance, int dropOff) {
            this.tag = tag;
            this.source = source;
            this.flowing = flowing;
            this.slopeFindDistance = slopeFindDistance;
            this.dropOff = dropOff;
        }

        @Override public Fluid getSource() { return source.get(); }
        @Override public Fluid getFlowing() { return flowing.get(); }
        /**
         * Lava's values are fixed at 2 here. Minecraft's lava uses a slope distance of 4 and a
         * drop-off of 1 in ultra-warm dimensions such as the Nether.
         */
        @Override public int getSlopeFindDistance(LevelReader level) { return slopeFindDistance; }
        @Override public int getDropOff(LevelReader level) { return dropOff; }
        @Override public boolean is(TagKey<Fluid> other) { return tag.equals(other); }
        @Override protected BlockState legacyBlock() { return (tag == FluidTags.f_13131_ ? Blocks.WATER : Blocks.LAVA).m_49966_(); }
    }
}
