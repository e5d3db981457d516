// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
    public CommentedFileConfig config;
    private final List<ConfigValue<?>> values = new ArrayList<>();

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        for (ConfigValue<?> value : values) {
            Object stored = config.get(value.path);
            config.set(value.path, stored instanceof List<?> list ? list.stream().filter(value.validator).toList() : value.defaultValue);
            config.setComment(value.path, value.comment);
        }
        config.save();
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Supplier<T> newElement, Predicate<Object> elementValidator) {
            // newElement is ignored in this stub; NeoForge keeps it for adding list entries.
            ConfigValue<List<? extends T>> value = new ConfigValue<>(spec, path, defaultValue, comment, elementValidator);
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public record ConfigValue<T>(ModConfigSpec spec, String path, T defaultValue, String comment, Predicate<Object> validator) {
        @SuppressWarnings("unchecked")
        public T get() {
            // Reads the live config on each call with no cache or loaded check, unlike NeoForge.
            return (T) spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }
}
