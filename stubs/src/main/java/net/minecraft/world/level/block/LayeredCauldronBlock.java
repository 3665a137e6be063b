// Stand-in of Minecraft's LayeredCauldronBlock: a cauldron filled to LEVEL 1..3. No weather fills it.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;

public class LayeredCauldronBlock extends AbstractCauldronBlock {
    public static final IntegerProperty f_153514_ = BlockStateProperties.LEVEL_CAULDRON;

    /**
     * The fillPredicate argument is dropped here, while the game keeps it for its precipitation
     * check.
     */
    public LayeredCauldronBlock(Properties properties, Predicate<Biome.Precipitation> fillPredicate, Map<Item, CauldronInteraction> interactions) {
        super(properties, interactions);
        m_49959_(m_49966_().m_61124_(f_153514_, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153514_); }

    public static void m_153559_(BlockState state, Level level, BlockPos pos) {
        int fill = state.m_61143_(f_153514_) - 1;
        BlockState lowered = fill == 0 ? Blocks.f_50256_.m_49966_() : state.m_61124_(f_153514_, fill);
        level.m_46597_(pos, lowered);
        level.m_142346_(null, GameEvent.f_157792_, pos);
    }
}
