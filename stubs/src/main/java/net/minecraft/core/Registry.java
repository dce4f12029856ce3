// Host stand-in.
package net.minecraft.core;

import java.util.LinkedHashMap;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends LinkedHashMap<ResourceLocation, T> {
    private final String name;

    public Registry(String name) { this.name = name; }

    public ResourceLocation getKey(T value) { return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null); }
    public String toString() { return name; }

    /**
     * Duplicate ids overwrite here, while Minecraft's registry rejects a duplicate key.
     */
    public <V extends T> V register(ResourceLocation id, V value) { put(id, value); return value; }
}
