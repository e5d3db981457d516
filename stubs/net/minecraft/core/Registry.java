// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<ResourceKey<T>, T> values = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) {
        values.put(new ResourceKey<>(id), value);
    }

    public ResourceLocation getKey(T value) {
        return values.entrySet().stream()
                .filter(entry -> entry.getValue() == value)
                .map(entry -> entry.getKey().location())
                .findFirst()
                .orElse(null);
    }

    public boolean containsKey(ResourceLocation id) {
        return get(id) != null;
    }

    public T get(ResourceLocation id) {
        return values.get(new ResourceKey<>(id));
    }

    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        return values.entrySet();
    }

    public Holder<T> wrapAsHolder(T value) {
        // A bare holder with no key, unlike Minecraft's registry holders.
        return () -> value;
    }

    public Stream<T> stream() {
        return values.values().stream();
    }
}
