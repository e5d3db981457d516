// Stand-in for NeoForge 21.1's mod list and loader.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;

import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ModList {
    private static final Map<String, ModContainer> MODS = new HashMap<>();

    public static ModContainer getModContainerById(String modId) {
        return MODS.get(modId);
    }

    public static void postEvent(Event event) {
        MODS.values().forEach(mod -> mod.getEventBus().post(event));
    }

    /**
     * Each call clears all mods and replaces the game bus before rebuilding mods and reloading
     * their configs, unlike NeoForge, which builds each mod once at startup.
     */
    public static void load(Path configDir) throws Exception {
        MODS.clear();
        NeoForge.EVENT_BUS = BusBuilder.builder().classChecker(type -> {
            if (IModBusEvent.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException(type.getName() + " belongs on a mod bus");
            }
        }).build();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Path> classFiles = Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList();
            for (UnmodifiableConfig info : new TomlParser().parse(url).<List<UnmodifiableConfig>>get("mods")) {
                String modId = info.get("modId");
                ModContainer mod = new ModContainer(modId);
                MODS.put(modId, mod);
                URL lang = loader.getResource("assets/" + modId + "/lang/en_us.json");
                if (lang != null) {
                    try (Reader reader = new InputStreamReader(lang.openStream())) {
                        Component.LANG.putAll(new Gson().fromJson(reader, Map.class));
                    }
                }
                for (Path file : classFiles) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod main = type.getAnnotation(Mod.class);
                    // The annotation's dist is not checked here, unlike NeoForge, which skips mods
                    // not meant for the running side.
                    if (main != null && main.value().equals(modId)) {
                        type.getConstructor(ModContainer.class).newInstance(mod);
                    }
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? mod.getEventBus() : NeoForge.EVENT_BUS).register(type);
                    }
                }
                for (ModConfig config : mod.configs) {
                    config.getSpec().load(configDir.resolve(config.fileName()));
                    mod.getEventBus().post(new ModConfigEvent.Loading(config));
                }
            }
        }
    }
}
