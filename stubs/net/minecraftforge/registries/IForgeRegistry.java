// Stand-in for Forge.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import net.minecraft.resources.ResourceLocation;

/** A registry keyed by namespace:name. */
public class IForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    public void register(ResourceLocation key, V value) {
        entries.put(key, value);
    }

    public V getValue(ResourceLocation key) {
        // Unknown keys give null, unlike Forge's defaulted item registry.
        return entries.get(key);
    }

    public ResourceLocation getKey(V value) {
        return entries.inverse().get(value);
    }
}
