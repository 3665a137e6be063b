// Stand-in of FML's mod loading: constructs the @Mod class, registers its event bus subscribers,
// fires registration, common setup and, on the client, client setup and block colours.
package net.minecraftforge.fml;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.color.block.BlockColors;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static ModLoader loaded;
    private final IEventBus modEventBus = new EventBus();
    private final BlockColors blockColors = new BlockColors();

    /** A mod's registries are static, so a game loads it once; later calls get the same load. */
    public static synchronized ModLoader load(Class<?> modClass, Dist dist) throws Exception {
        if (loaded == null) {
            loaded = new ModLoader(modClass, dist);
        }
        return loaded;
    }

    private ModLoader(Class<?> modClass, Dist dist) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        new FMLJavaModLoadingContext(modEventBus);
        ModLoadingContext.get().activeModId = modId;
        // An exception from the mod's constructor propagates out of load, where FML would report
        // it as a loading error.
        modClass.getConstructor().newInstance();
        for (Class<?> type : modClasses(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        ForgeRegistries.BY_KEY.values().forEach(registry -> modEventBus.post(new RegisterEvent(registry)));
        // Fires only registration, setup and block colour events, and FML's construct, inter-mod
        // and load-complete events are never posted here.
        postSetup(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            postSetup(new FMLClientSetupEvent());
            modEventBus.post(new RegisterColorHandlersEvent.Block(blockColors));
        }
    }

    private void postSetup(ParallelDispatchEvent event) {
        modEventBus.post(event);
        event.runEnqueuedWork();
    }

    /** Every class beside the mod class in its folder or jar, as FML's scan finds them. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (Files.isRegularFile(root)) {
            root = FileSystems.newFileSystem(URI.create("jar:" + root.toUri()), Map.of()).getPath("/");
        }
        Path start = root;
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> start.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
            List<Class<?>> classes = new java.util.ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            }
            return classes;
        }
    }

    public IEventBus getModEventBus() { return modEventBus; }
    public BlockColors getBlockColors() { return blockColors; }
}
