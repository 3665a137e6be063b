/*
 * Holds a still texture, a flowing texture and a tint colour, all set once in the constructor, and
 * passes the remaining properties unchanged to FluidType. When the client initialises the fluid
 * type, it gives the consumer one extension object that reports these three values to the
 * renderer.
 */
package com.example.greek_fire.fluid;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

/**
 * Fluid type that hands the renderer its still and flowing textures and its tint colour.
 */
public class BaseFluidType extends FluidType {
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final int tintColor;

    public BaseFluidType(ResourceLocation stillTexture, ResourceLocation flowingTexture, int tintColor, Properties properties) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.tintColor = tintColor;
    }

    /**
     * Each getter on the anonymous extension reads the final fields captured at construction, so
     * the renderer gets the same textures and tint on every call. The tint is returned exactly as
     * it was given.
     */
    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public int getTintColor() {
                return tintColor;
            }

            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }
        });
    }
}
