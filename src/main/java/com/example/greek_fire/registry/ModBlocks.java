/*
 * Registers the mod's five blocks: two liquid blocks bound to the source fluids, a flame block
 * copying the properties of Blocks.f_50083_, and two cauldrons copying those of f_50256_. This
 * class and GreekFireFluids refer to each other only inside suppliers and through RegistryObjects,
 * so neither static initialiser needs the other's registered values. The liquid blocks are
 * declared as LiquidBlock, so LightOilBlock behaviour comes from the instance, not from the field
 * type.
 */
package com.example.greek_fire.registry;

import com.example.greek_fire.block.FluidCauldronBlock;
import com.example.greek_fire.block.GreekFireBlock;
import com.example.greek_fire.block.GreekFireLiquidBlock;
import com.example.greek_fire.block.LightOilBlock;
import com.example.greek_fire.fluid.GreekFireFluids;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "greek_fire");

    /**
     * m_60953_(state -> 10) is set here and on GREEK_FIRE_CAULDRON but not on the light oil block.
     */
    public static final RegistryObject<LiquidBlock> GREEK_FIRE_BLOCK = BLOCKS.register("greek_fire_block",
            () -> new GreekFireLiquidBlock(GreekFireFluids.GREEK_FIRE,
                    Block.Properties.m_284310_().m_60910_().m_60978_(100.0F).m_60953_(state -> 10)));

    public static final RegistryObject<LiquidBlock> LIGHT_OIL_BLOCK = BLOCKS.register("light_oil_block",
            () -> new LightOilBlock(GreekFireFluids.LIGHT_OIL,
                    Block.Properties.m_284310_().m_60910_().m_60978_(100.0F)));

    public static final RegistryObject<GreekFireBlock> GREEK_FIRE_FLAME = BLOCKS.register("greek_fire_flame",
            () -> new GreekFireBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));

    /**
     * The precipitation predicate always returns false, and the interaction map passed in stays
     * empty until ModCauldronInteractions.register fills it.
     */
    public static final RegistryObject<FluidCauldronBlock> LIGHT_OIL_CAULDRON = BLOCKS.register("light_oil_cauldron",
            () -> new FluidCauldronBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_),
                    precipitation -> false, ModCauldronInteractions.LIGHT_OIL));

    public static final RegistryObject<FluidCauldronBlock> GREEK_FIRE_CAULDRON = BLOCKS.register("greek_fire_cauldron",
            () -> new FluidCauldronBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_)
                    .m_60953_(state -> 10), precipitation -> false, ModCauldronInteractions.GREEK_FIRE));

}
