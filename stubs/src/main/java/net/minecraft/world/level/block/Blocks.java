// Stand-in of Minecraft's Blocks: the few the mod and the host use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().replaceable()));
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_284310_().m_60910_().replaceable().m_60953_(s -> 15)));
    public static final Block f_50256_ = register("cauldron", new CauldronBlock(Properties.m_284310_().m_60978_(2.0F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_60978_(0.4F)));
    public static final Block f_50135_ = register("soul_sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50136_ = register("soul_soil", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50051_ = register("spruce_leaves", new Block(Properties.m_284310_().m_60978_(0.2F)));
    public static final Block f_50353_ = register("coal_block", new Block(Properties.m_284310_().m_60978_(5.0F)));
    public static final Block WATER = register("water", new LiquidBlock(() -> Fluids.WATER, Properties.m_284310_().m_60910_().replaceable()));
    public static final Block LAVA = register("lava", new LiquidBlock(() -> Fluids.f_76195_, Properties.m_284310_().m_60910_().replaceable()));
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(Properties.m_284310_().m_60978_(3.5F)));
    public static final Block TNT = register("tnt", new TntBlock(Properties.m_284310_()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.m_284310_().m_60978_(2.0F)));

    static {
        // Only these three get burn odds here; any other block, wooden ones included, counts as
        // not flammable, unlike the game's full table.
        FireBlock fire = (FireBlock) f_50083_;
        fire.setFlammable(f_50051_, 30, 60);
        fire.setFlammable(TNT, 15, 100);
        fire.setFlammable(f_50353_, 5, 5);
    }

    private static Block register(String name, Block block) {
        return ForgeRegistries.BLOCKS.register("minecraft", name, block);
    }
}
