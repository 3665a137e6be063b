// Stand-in of Minecraft 1.20.1's BlockSource: the dispenser a behaviour fires from.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockSource {
    ServerLevel m_7727_();
    BlockState m_6414_();
    BlockPos m_7961_();
}
