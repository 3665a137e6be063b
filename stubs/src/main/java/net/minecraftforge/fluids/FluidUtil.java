// Stand-in of Forge's FluidUtil: the plain bucket exchange between a held bucket and a fluid handler.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public class FluidUtil {
    private static final int BUCKET_VOLUME = 1000;

    /**
     * Handles only a held bucket item or an empty bucket and plays no sound, whereas Forge's
     * version works through the held item's fluid handler, so any fluid container can take part.
     */
    public static boolean interactWithFluidHandler(Player player, InteractionHand hand, Level level, BlockPos pos, Direction side) {
        BlockEntity blockEntity = level.m_7702_(pos);
        IFluidHandler handler = blockEntity == null ? null : blockEntity.getCapability(ForgeCapabilities.FLUID_HANDLER, side).orElse(null);
        ItemStack held = player.m_21120_(hand);
        if (handler == null || held.m_41619_()) {
            return false;
        }
        if (held.getItem() instanceof BucketItem bucket) {
            FluidStack content = new FluidStack(bucket.getFluid(), BUCKET_VOLUME);
            if (handler.fill(content, FluidAction.SIMULATE) != BUCKET_VOLUME) {
                return false;
            }
            handler.fill(content, FluidAction.EXECUTE);
            player.m_21008_(hand, ItemUtils.createFilledResult(held, player, new ItemStack(Items.f_42446_)));
            return true;
        }
        if (held.m_150930_(Items.f_42446_)) {
            FluidStack drained = handler.drain(BUCKET_VOLUME, FluidAction.SIMULATE);
            if (drained.getAmount() != BUCKET_VOLUME || !(drained.getFluid() instanceof FlowingFluid fluid)
                    || fluid.getSource().getBucket() == Items.AIR) {
                return false;
            }
            handler.drain(drained, FluidAction.EXECUTE);
            player.m_21008_(hand, ItemUtils.createFilledResult(held, player, new ItemStack(fluid.getSource().getBucket())));
            return true;
        }
        return false;
    }
}
