// Stand-in of Minecraft's BlockState: one shared combination of a block's property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<?, ?> definition;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
        this.owner = owner;
        this.values = values;
        this.definition = definition;
    }

    public boolean m_60713_(Block block) { return owner == block; }
    public Block m_60734_() { return owner; }
    public boolean m_60795_() { return owner == Blocks.f_50016_; }

    /** Liquids, air and blocks without collision offer no sturdy face. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        // Face and position are ignored here, so every other block counts as sturdy on all six
        // faces. Minecraft tests the block's shape against that face, so a bottom slab's top face
        // is not sturdy.
        return owner.hasCollision() && !(owner instanceof LiquidBlock) && !m_60795_();
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
    public boolean m_247087_() { return owner.isReplaceable(); }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A value outside the property's possible values matches no state and gives null here.
        // Minecraft throws IllegalArgumentException for it.
        return definition.with(changed);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) values.get(property);
    }

    public FluidState getFluidState() { return owner.getFluidState(this); }
    public boolean isFlammable(BlockGetter level, BlockPos pos, Direction face) { return owner.isFlammable(this, level, pos, face); }
    public void onCaughtFire(Level level, BlockPos pos, Direction face, LivingEntity igniter) { owner.onCaughtFire(this, level, pos, face, igniter); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) { owner.m_6807_(this, level, pos, old, moving); }
    public void neighborChanged(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) { owner.m_6861_(this, level, pos, from, fromPos, moving); }
    public void tick(ServerLevel level, BlockPos pos) { owner.m_213897_(this, level, pos, level.f_46441_); }

    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    @Override public String toString() { return owner + values.toString(); }
}
