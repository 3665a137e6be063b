/*
 * Builds a Forge common config spec holding one boolean in the general section;
 * LOG_GREEK_FIRE_DEBUG reads that value once the spec is loaded.
 */
package com.example.greek_fire.registry;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "greek_fire", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    public static final ForgeConfigSpec COMMON_CONFIG;

    /**
     * The Greek fire debug logging switch; the stored key is logGreekFireDebug, default true.
     */
    public static final ForgeConfigSpec.BooleanValue LOG_GREEK_FIRE_DEBUG;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop must pair so the key lands under general, and build must come after pop.
        builder.comment("Greek Fire General Settings").push("general");
        LOG_GREEK_FIRE_DEBUG = builder.comment("Whether to log Greek Fire debug messages")
                .define("logGreekFireDebug", true);
        builder.pop();
        COMMON_CONFIG = builder.build();
    }
}
