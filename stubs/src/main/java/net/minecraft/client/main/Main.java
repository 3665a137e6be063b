// Stand-in of the game's client start, and the README's example: boots the mod as the client would
// and prints what the host now holds.
package net.minecraft.client.main;

import com.example.greek_fire.GreekFire;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws Exception {
        // Unlike Minecraft's client Main, which starts the game, this loads the mod for the client
        // side and prints what it leaves in the host: registry entries, the tab, the render layer,
        // tint colours, config defaults, cauldron keys and dispenser behaviours.
        ModLoader loader = ModLoader.load(GreekFire.class, Dist.CLIENT);
        ForgeRegistries.BY_KEY.forEach((key, registry) -> System.out.println(key.location() + ": "
                + registry.getKeys().stream().filter(id -> id.namespace().equals(GreekFire.MOD_ID)).toList()));
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(GreekFire.MOD_ID, "greek_fire_tab"));
        System.out.println("tab: " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem() + ", items " + tab.getDisplayItems());
        Block flame = block("greek_fire_flame");
        System.out.println("flame render layer: " + ItemBlockRenderTypes.getRenderLayer(flame).name());
        BlockColors colors = loader.getBlockColors();
        for (String name : new String[] { "greek_fire_flame", "light_oil_cauldron", "greek_fire_cauldron" }) {
            Block block = block(name);
            System.out.printf("colour %s: tint 0 %08X, tint 1 %08X%n", name,
                    colors.getColor(block.m_49966_(), null, null, 0), colors.getColor(block.m_49966_(), null, null, 1));
        }
        ModLoadingContext.get().getConfigs().forEach(config -> config.getSpec().getValues().forEach(value -> System.out.println(
                "config " + config.getType() + " " + String.join(".", value.getPath()) + " default " + value.getDefault())));
        System.out.println("empty cauldron takes: " + CauldronInteraction.f_175606_.keySet());
        System.out.println("dispenser behaviours: " + DispenserBlock.DISPENSER_REGISTRY.keySet());
    }

    private static Block block(String name) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(GreekFire.MOD_ID, name));
    }
}
