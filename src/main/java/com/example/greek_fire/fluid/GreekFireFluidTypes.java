/*
 * Registers the two fluid types under the greek_fire namespace through one deferred register. Both
 * types pass the same two vanilla water resource locations and differ in their colour-like integer
 * and in their Forge physical properties.
 */
package com.example.greek_fire.fluid;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GreekFireFluidTypes {

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "greek_fire");

    /**
     * Heavier, more viscous and hotter than the light oil type, and the only one of the two with a
     * light level, set to 12.
     */
    public static final RegistryObject<FluidType> GREEK_FIRE_TYPE = FLUID_TYPES.register("greek_fire_type",
        () -> new BaseFluidType(
            new ResourceLocation("minecraft", "block/water_still"),
            new ResourceLocation("minecraft", "block/water_flow"),
            0xFFFF8F1F,
            FluidType.Properties.create()
                .density(1200)
                .viscosity(6000)
                .temperature(700)
                .lightLevel(12)
        )
    );

    /**
     * Density 900 against 1200 and viscosity 2000 against 6000 make this the lighter and thinner
     * fluid; its light level is 0.
     */
    public static final RegistryObject<FluidType> LIGHT_OIL_TYPE = FLUID_TYPES.register("light_oil_type",
        () -> new BaseFluidType(
            new ResourceLocation("minecraft", "block/water_still"),
            new ResourceLocation("minecraft", "block/water_flow"),
            0x99E6D95A,
            FluidType.Properties.create()
                .density(900)
                .viscosity(2000)
                .temperature(350)
                .lightLevel(0)
        )
    );

}
