/*
 * Loads the mod once on the client side and checks what loading leaves behind: per-registry entry
 * counts in the mod's namespace, the common config and its debug switch, cauldron and dispenser
 * hooks, the creative tab, the client render layer and colours, and how each fluid links to its
 * type, block and bucket. The loader is kept in a static field because assertColors reads block
 * colours from it later.
 */
package com.example.greek_fire;

import static org.junit.jupiter.api.Assertions.*;

import com.example.greek_fire.fluid.GreekFireFluidTypes;
import com.example.greek_fire.fluid.GreekFireFluids;
import com.example.greek_fire.registry.Config;
import com.example.greek_fire.registry.ModBlocks;
import com.example.greek_fire.registry.ModCreativeTabs;
import com.example.greek_fire.registry.ModItems;
import java.util.List;
import java.util.Map;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GreekFireLoadTest {
    static ModLoader loader;

    @BeforeAll
    static void load() throws Exception {
        loader = ModLoader.load(GreekFire.class, Dist.CLIENT);
    }

    /** Registries filled, config registered, setup work done. */
    @Test
    void modLoads() {
        // Every registry in BY_KEY is checked. One missing from this map fails, because get
        // returns null, which never equals a count.
        Map<String, Integer> expected = Map.of("fluid_type", 2, "fluid", 4, "block", 5, "item", 5, "creative_mode_tab", 1);
        ForgeRegistries.BY_KEY.forEach((key, registry) -> assertEquals(expected.get(key.location().path()),
                (int) registry.getKeys().stream().filter(id -> id.namespace().equals(GreekFire.MOD_ID)).count()));
        // The first config must be the common one backed by Config.COMMON_CONFIG. Its debug flag
        // lives under general and defaults to true.
        ModConfig config = ModLoadingContext.get().getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertSame(Config.COMMON_CONFIG, config.getSpec());
        assertEquals(List.of("general", "logGreekFireDebug"), Config.LOG_GREEK_FIRE_DEBUG.getPath());
        assertTrue(Config.LOG_GREEK_FIRE_DEBUG.getDefault());
        // Both buckets must be keys in the f_175606_ cauldron map. Dispenser behaviour must exist
        // for f_42409_ and f_42613_, the igniters the other tests dispense.
        assertTrue(CauldronInteraction.f_175606_.containsKey(ModItems.GREEK_FIRE_BUCKET.get()));
        assertTrue(CauldronInteraction.f_175606_.containsKey(ModItems.LIGHT_OIL_BUCKET.get()));
        assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(Items.f_42409_));
        assertTrue(DispenserBlock.DISPENSER_REGISTRY.containsKey(Items.f_42613_));
    }

    /** The tab's title, icon and items in order. */
    @Test
    void creativeTab() {
        CreativeModeTab tab = ModCreativeTabs.GREEK_FIRE_TAB.get();
        assertEquals("creativetab.greek_fire_tab", tab.getDisplayName().getString());
        // The bottle is the icon, and the tab lists exactly these five items in this order.
        assertSame(ModItems.GREEK_FIRE_BOTTLE.get(), tab.getIconItem().getItem());
        assertEquals(List.of(ModItems.GREEK_FIRE_BOTTLE.get(), ModItems.GREEK_FIRE_BOMB.get(), ModItems.GREEK_FIRE_BUCKET.get(),
                ModItems.LIGHT_OIL_BUCKET.get(), ModItems.RESIN_CLUMP.get()), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    /** Render layer, block colours by tint index, fluid textures and tints. */
    @Test
    void clientLook() {
        // The flame uses the m_110463_ layer. It tints both indices with 0xFF2D18. Each cauldron
        // tints index 0 with its fluid type's colour and index 1 with opaque white. For example,
        // light oil's 0x99E6D95A matches its fluid type's tint below.
        assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(ModBlocks.GREEK_FIRE_FLAME.get()));
        assertColors(ModBlocks.GREEK_FIRE_FLAME.get(), 0xFF2D18, 0xFF2D18);
        assertColors(ModBlocks.LIGHT_OIL_CAULDRON.get(), 0x99E6D95A, 0xFFFFFFFF);
        assertColors(ModBlocks.GREEK_FIRE_CAULDRON.get(), 0xFFFF8F1F, 0xFFFFFFFF);
        assertFluidLook(GreekFireFluidTypes.GREEK_FIRE_TYPE.get(), 0xFFFF8F1F);
        assertFluidLook(GreekFireFluidTypes.LIGHT_OIL_TYPE.get(), 0x99E6D95A);
    }

    /**
     * Uses the default state with a null level and null position, so the colour providers are
     * tested without either.
     */
    static void assertColors(Block block, int tint0, int tint1) {
        BlockColors colors = loader.getBlockColors();
        assertEquals(tint0, colors.getColor(block.m_49966_(), null, null, 0));
        assertEquals(tint1, colors.getColor(block.m_49966_(), null, null, 1));
    }

    /**
     * Both fluid types use the vanilla water still and flow textures, so they differ only in tint.
     */
    static void assertFluidLook(FluidType type, int tint) {
        IClientFluidTypeExtensions look = IClientFluidTypeExtensions.of(type);
        assertEquals("minecraft:block/water_still", look.getStillTexture().toString());
        assertEquals("minecraft:block/water_flow", look.getFlowingTexture().toString());
        assertEquals(tint, look.getTintColor());
    }

    /** Each fluid pair shares type, block and bucket; spread per fluid; buckets. */
    @Test
    void fluidsAndBuckets() {
        assertFluidPair(GreekFireFluids.GREEK_FIRE.get(), GreekFireFluids.GREEK_FIRE_FLOWING.get(), GreekFireFluidTypes.GREEK_FIRE_TYPE.get(),
                ModBlocks.GREEK_FIRE_BLOCK.get(), (BucketItem) ModItems.GREEK_FIRE_BUCKET.get(), 2, 2);
        assertFluidPair(GreekFireFluids.LIGHT_OIL.get(), GreekFireFluids.LIGHT_OIL_FLOWING.get(), GreekFireFluidTypes.LIGHT_OIL_TYPE.get(),
                ModBlocks.LIGHT_OIL_BLOCK.get(), (BucketItem) ModItems.LIGHT_OIL_BUCKET.get(), 4, 1);
    }

    /**
     * Source and flowing forms are checked alike. Each must report the same type, source, flowing
     * form, legacy block and bucket, plus the given slope-find distance and drop-off, asked with a
     * null level. Greek fire expects 2 and 2, light oil 4 and 1. The bucket must point back to the
     * source fluid and leave f_42446_ after crafting.
     */
    static void assertFluidPair(FlowingFluid source, FlowingFluid flowing, FluidType type, Block block, BucketItem bucket, int slope, int drop) {
        for (FlowingFluid fluid : List.of(source, flowing)) {
            assertSame(type, ((ForgeFlowingFluid) fluid).getFluidType());
            assertSame(source, fluid.getSource());
            assertSame(flowing, fluid.getFlowing());
            assertSame(block, fluid.defaultFluidState().createLegacyBlock().m_60734_());
            assertSame(bucket, fluid.getBucket());
            assertEquals(slope, fluid.getSlopeFindDistance(null));
            assertEquals(drop, fluid.getDropOff(null));
        }
        assertSame(source, bucket.getFluid());
        assertSame(Items.f_42446_, bucket.getCraftingRemainingItem());
    }
}
