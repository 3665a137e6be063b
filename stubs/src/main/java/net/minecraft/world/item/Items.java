// Stand-in of Minecraft's Items, the few the mod and the host use.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * All are plain Items here, without the game's item classes or their use behaviour.
     */
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item f_42409_ = register("flint_and_steel", new Item.Properties().durability(64));
    public static final Item f_42446_ = register("bucket", new Item.Properties().m_41487_(16));
    public static final Item f_42590_ = register("glass_bottle", new Item.Properties());
    public static final Item f_42613_ = register("fire_charge", new Item.Properties());
    public static final Item SPLASH_POTION = register("splash_potion", new Item.Properties().m_41487_(1));

    private static Item register(String name, Item.Properties properties) {
        return ForgeRegistries.ITEMS.register("minecraft", name, new Item(properties));
    }
}
