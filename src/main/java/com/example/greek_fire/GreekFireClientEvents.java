/*
 * Client-only hooks on the mod bus: during client setup the flame block gets its own render layer,
 * and block color handlers supply tints for the flame and the two filled cauldrons.
 */
package com.example.greek_fire;

import com.example.greek_fire.registry.ModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only event handlers for rendering.
 */
@Mod.EventBusSubscriber(modid = GreekFire.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GreekFireClientEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Queued so the render layer is set on the main thread rather than inside parallel setup
        // work.
        event.enqueueWork(() -> {
            // Set render layer for the flame block
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.GREEK_FIRE_FLAME.get(), RenderType.m_110463_());
        });
    }

    /**
     * The flame handler ignores every argument and returns the same color for all positions and
     * tint indices.
     */
    @SubscribeEvent
    public static void onRegisterBlockColors(RegisterColorHandlersEvent.Block event) {
        // Greek fire flame color
        event.register((blockState, tintGetter, pos, tintIndex) -> 
            0xFF2D18,
            ModBlocks.GREEK_FIRE_FLAME.get()
        );

        // Light oil cauldron tint
        event.register((blockState, tintGetter, pos, tintIndex) -> {
            // Index 0 gets the pale color; the leading 0x99 byte is the alpha part of the ARGB
            // value, and other indices fall through to white below.
            if (tintIndex == 0) {
                // Semi-transparent pale tint.
                return 0x99E6D95A;
            }
            // White multiplies to no change, so texture layers with other tint indices are drawn
            // as they are.
            return 0xFFFFFFFF;
        }, ModBlocks.LIGHT_OIL_CAULDRON.get());
        
        // Greek fire cauldron tint  
        event.register((blockState, tintGetter, pos, tintIndex) -> {
            // Tint index 0 is the liquid layer inside the cauldron
            if (tintIndex == 0) {
                return 0xFFFF8F1F; // Opaque orange liquid
            }
            return 0xFFFFFFFF; // White for cauldron frame (not tinted)
        }, ModBlocks.GREEK_FIRE_CAULDRON.get());
    }
}
