// Stand-in of Minecraft's FireBlock: the burn odds table, and survival on a sturdy floor or beside
// something flammable.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock {
    private final Map<Block, Integer> burnOdds = new HashMap<>();

    public FireBlock(Properties properties) { super(properties); }

    /**
     * Encouragement is dropped; the game keeps it as ignite odds for fire spreading.
     */
    public void setFlammable(Block block, int encouragement, int flammability) { burnOdds.put(block, flammability); }
    public int getBurnOdds(BlockState state) { return burnOdds.getOrDefault(state.m_60734_(), 0); }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        if (level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP)) {
            return true;
        }
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.m_121945_(direction);
            if (level.m_8055_(neighbor).isFlammable(level, neighbor, direction.m_122424_())) {
                return true;
            }
        }
        return false;
    }
}
