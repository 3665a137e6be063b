/*
 * Declares source and flowing fluids for Greek fire and light oil. Each RegistryObject supplier
 * reads a static Properties field that is assigned only in the static block, which runs after
 * these declarations; the suppliers are invoked later, during deferred registration, so by then
 * they see the built object. Each Properties ties its two fluids to its FluidType, block and
 * bucket, linking this class to ModBlocks and ModItems only through RegistryObjects.
 */
package com.example.greek_fire.fluid;

import com.example.greek_fire.registry.ModBlocks;
import com.example.greek_fire.registry.ModItems;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GreekFireFluids {

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "greek_fire");

    /**
     * Non-final and null until the static block runs; the lambdas read the field when called, not
     * when they are created.
     */
    public static ForgeFlowingFluid.Properties GREEK_FIRE_PROPERTIES;

    public static final RegistryObject<FlowingFluid> GREEK_FIRE = FLUIDS.register("greek_fire",
            () -> new ForgeFlowingFluid.Source(GREEK_FIRE_PROPERTIES));

    public static final RegistryObject<FlowingFluid> GREEK_FIRE_FLOWING = FLUIDS.register("greek_fire_flowing",
            () -> new ForgeFlowingFluid.Flowing(GREEK_FIRE_PROPERTIES));

    public static ForgeFlowingFluid.Properties LIGHT_OIL_PROPERTIES;

    public static final RegistryObject<FlowingFluid> LIGHT_OIL = FLUIDS.register("light_oil",
            () -> new ForgeFlowingFluid.Source(LIGHT_OIL_PROPERTIES));

    public static final RegistryObject<FlowingFluid> LIGHT_OIL_FLOWING = FLUIDS.register("light_oil_flowing",
            () -> new ForgeFlowingFluid.Flowing(LIGHT_OIL_PROPERTIES));

    static {
        // Built after the RegistryObjects exist because Properties takes those objects themselves,
        // which would not be possible at the field's declaration.
        GREEK_FIRE_PROPERTIES = new ForgeFlowingFluid.Properties(
                GreekFireFluidTypes.GREEK_FIRE_TYPE,
                GREEK_FIRE,
                GREEK_FIRE_FLOWING)
                .slopeFindDistance(2)
                .levelDecreasePerBlock(2)
                .block(ModBlocks.GREEK_FIRE_BLOCK)
                .bucket(ModItems.GREEK_FIRE_BUCKET);

        LIGHT_OIL_PROPERTIES = new ForgeFlowingFluid.Properties(
                GreekFireFluidTypes.LIGHT_OIL_TYPE,
                LIGHT_OIL,
                LIGHT_OIL_FLOWING)
                .slopeFindDistance(4)
                .levelDecreasePerBlock(1)
                .block(ModBlocks.LIGHT_OIL_BLOCK)
                .bucket(ModItems.LIGHT_OIL_BUCKET);
    }

    /**
     * Empty body; a call only forces this class's static initialisation if it has not already run.
     */
    public static void setup() {
    }
}
