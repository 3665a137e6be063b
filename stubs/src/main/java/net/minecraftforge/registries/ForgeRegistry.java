// Stand-in of Forge's ForgeRegistry: ids and values in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no numeric ids or default value, unlike Forge's ForgeRegistry.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<? extends Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<? extends Registry<V>> key) { this.key = key; }

    public ResourceKey<? extends Registry<V>> getRegistryKey() { return key; }

    public <T extends V> T register(String namespace, String path, T value) {
        ResourceLocation id = new ResourceLocation(namespace, path);
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        ids.put(value, id);
        return value;
    }

    @Override public ResourceLocation getKey(V value) { return ids.get(value); }
    @Override public V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public Set<ResourceLocation> getKeys() { return byId.keySet(); }
}
