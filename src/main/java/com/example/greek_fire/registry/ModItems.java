/*
 * Declares the mod's items in a deferred register under the greek_fire namespace, and each
 * supplier builds its item only when the registry is filled. register() must be given an event bus
 * before that happens, or none of these entries exist.
 */
package com.example.greek_fire.registry;

import com.example.greek_fire.fluid.GreekFireFluids;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "greek_fire");

    public static final RegistryObject<Item> GREEK_FIRE_BOTTLE = ITEMS.register("greek_fire_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> GREEK_FIRE_BOMB = ITEMS.register("greek_fire_bomb",
            () -> new GreekFireBombItem(new Item.Properties().m_41487_(1).m_41486_()));

    /**
     * The fluid is read with get() inside the supplier, so it needs to exist only when the bucket
     * is built, not when this class loads.
     */
    public static final RegistryObject<Item> GREEK_FIRE_BUCKET = ITEMS.register("greek_fire_bucket",
            () -> new BucketItem(GreekFireFluids.GREEK_FIRE.get(), new Item.Properties().m_41487_(1).m_41486_().m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> LIGHT_OIL_BUCKET = ITEMS.register("light_oil_bucket",
            () -> new BucketItem(GreekFireFluids.LIGHT_OIL.get(), new Item.Properties().m_41487_(1).m_41486_().m_41495_(Items.f_42446_)));

    public static final RegistryObject<Item> RESIN_CLUMP = ITEMS.register("resin_clump",
            () -> new Item(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
