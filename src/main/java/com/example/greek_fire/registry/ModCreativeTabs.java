/*
 * Registers one creative tab under greek_fire, with the Greek fire bottle as its icon and the five
 * listed items as its contents, in that order. register must be given the event bus for the
 * deferred register to take effect.
 */
package com.example.greek_fire.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_,
            "greek_fire");

    public static final RegistryObject<CreativeModeTab> GREEK_FIRE_TAB = CREATIVE_MODE_TABS.register("greek_fire_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("creativetab.greek_fire_tab"))
                    .m_257737_(() -> new ItemStack(ModItems.GREEK_FIRE_BOTTLE.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.GREEK_FIRE_BOTTLE.get());
                        output.m_246326_(ModItems.GREEK_FIRE_BOMB.get());
                        output.m_246326_(ModItems.GREEK_FIRE_BUCKET.get());
                        output.m_246326_(ModItems.LIGHT_OIL_BUCKET.get());
                        output.m_246326_(ModItems.RESIN_CLUMP.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
