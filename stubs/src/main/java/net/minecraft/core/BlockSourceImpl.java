// Stand-in of Minecraft's BlockSourceImpl.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSourceImpl(ServerLevel level, BlockPos pos) implements BlockSource {
    public ServerLevel m_7727_() { return level; }
    public BlockState m_6414_() { return level.m_8055_(pos); }
    public BlockPos m_7961_() { return pos; }
}
