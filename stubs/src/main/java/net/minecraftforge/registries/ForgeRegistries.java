// Stand-in of Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

/**
 * Holds only five registries, and only these get a RegisterEvent from ModLoader, while Forge's
 * class has many more.
 */
public class ForgeRegistries {
    /** Every registry by key, in the order Forge fires their registration. */
    public static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();
    public static final ForgeRegistry<FluidType> FLUID_TYPES = make(Keys.FLUID_TYPES);
    public static final ForgeRegistry<Fluid> FLUIDS = make(ResourceKey.createRegistryKey("fluid"));
    public static final ForgeRegistry<Block> BLOCKS = make(ResourceKey.createRegistryKey("block"));
    public static final ForgeRegistry<Item> ITEMS = make(Registries.f_256913_);
    public static final ForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make(Registries.f_279569_);

    private static <V> ForgeRegistry<V> make(ResourceKey<? extends Registry<V>> key) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(key);
        BY_KEY.put(key, registry);
        return registry;
    }

    public static class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = new ResourceKey<>(new net.minecraft.resources.ResourceLocation("forge", "fluid_type"));
    }
}
