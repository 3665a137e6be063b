// Stand-in of Minecraft's Biome, only its precipitation kinds.
package net.minecraft.world.level.biome;

public class Biome {
    public enum Precipitation { NONE, RAIN, SNOW }
}
