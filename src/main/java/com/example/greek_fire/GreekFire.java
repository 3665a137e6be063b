/*
 * Mod entry point: the constructor gets the mod event bus, attaches the fluid type, fluid, block,
 * item and creative tab deferred registers to it, subscribes the common setup handler, calls
 * GreekFireFluids.setup() and registers the common config. Cauldron and dispenser behaviours wait
 * for common setup, which runs after the registries are filled, so the objects they use already
 * exist.
 */
package com.example.greek_fire;

import com.example.greek_fire.fluid.GreekFireFluidTypes;
import com.example.greek_fire.fluid.GreekFireFluids;
import com.example.greek_fire.registry.Config;
import com.example.greek_fire.registry.ModBlocks;
import com.example.greek_fire.registry.ModCauldronInteractions;
import com.example.greek_fire.registry.ModCreativeTabs;
import com.example.greek_fire.registry.ModDispenserBehaviors;
import com.example.greek_fire.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Main mod class for Greek Fire.
 */
@Mod(GreekFire.MOD_ID)
public class GreekFire {
    public static final String MOD_ID = "greek_fire";

    public GreekFire() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register deferred registers
        GreekFireFluidTypes.FLUID_TYPES.register(modEventBus);
        GreekFireFluids.FLUIDS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        // Register setup events
        modEventBus.addListener(this::onCommonSetup);

        GreekFireFluids.setup();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_CONFIG);
    }

    private void onCommonSetup(FMLCommonSetupEvent ev) {
        // enqueueWork runs these registrations on the main thread, because setup event handlers
        // may run in parallel.
        ev.enqueueWork(() -> {
            ModCauldronInteractions.register();
            ModDispenserBehaviors.register();
        });
    }
}
