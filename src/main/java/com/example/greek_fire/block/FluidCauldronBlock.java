package com.example.greek_fire.block;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.LayeredCauldronBlock;

/**
 * A cauldron filled with one of the mod's fluids, in levels 1 to 3; its interaction map decides
 * what held items do with it.
 */
public class FluidCauldronBlock extends LayeredCauldronBlock {
    public FluidCauldronBlock(Properties properties, Predicate<Biome.Precipitation> fillPredicate,
            Map<Item, CauldronInteraction> interactions) {
        super(properties, fillPredicate, interactions);
    }
}
