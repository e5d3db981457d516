/*
 * Keeps the set of mob-effect ids hidden from the GUI in memory and mirrors it into a list config
 * value. When this spec's config loads, onLoad rebuilds the set from the stored strings and
 * records the ModConfig. addHidden and removeHidden change the set, then write a sorted copy back
 * and save the file if one is loaded. shouldHide and isHidden answer lookups from the client
 * screens and effect visibility hooks.
 */
package com.velravia.ikme;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Mod configuration for IKME
 */
@EventBusSubscriber(modid = "ikme", bus = EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Static fields initialise top to bottom, so HIDDEN_EFFECTS must be defined on this builder
     * before SPEC is built from it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Stays null until onLoad sees this mod's config; until then save only updates the value and
     * writes no file.
     */
    private static ModConfig modConfig;

    /**
     * Defaults to an empty list, and every element must pass validateEffectName; the supplier
     * gives the value used for newly added list elements.
     */
    private static final ModConfigSpec.ConfigValue<List<? extends String>> HIDDEN_EFFECTS = BUILDER
            .comment("Effects that should be hidden in GUI")
            .defineListAllowEmpty(
                    "hiddenEffects",
                    List.of(),
                    () -> "minecraft:speed",
                    Config::validateEffectName);

    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * The working copy that every lookup reads; the config value is only written from it.
     */
    private static Set<ResourceLocation> hiddenEffects = new HashSet<>();

    public static boolean shouldHide(MobEffectInstance instance) {
        if (instance == null || hiddenEffects == null) {
            return false;
        }
        // The effect is mapped back to its registry id; an instance whose effect has no id is
        // never hidden.
        ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(instance.getEffect().value());
        return id != null && hiddenEffects.contains(id);
    }

    public static void addHidden(ResourceLocation id) {
        // Set.add returns false for an id already present, so duplicates trigger no save;
        // removeHidden works the same way for absent ids.
        if (hiddenEffects.add(id))
            save();
    }

    public static void removeHidden(ResourceLocation id) {
        if (hiddenEffects.remove(id))
            save();
    }

    public static Set<ResourceLocation> getHiddenEffects() {
        return hiddenEffects;
    }

    public static boolean isHidden(ResourceLocation id) {
        return hiddenEffects.contains(id);
    }

    private static void save() {
        // Sorted so the stored list has a stable order whatever the HashSet iteration order is.
        HIDDEN_EFFECTS.set(hiddenEffects.stream()
                .map(ResourceLocation::toString)
                .sorted()
                .toList());

        if (modConfig != null && modConfig.getLoadedConfig() != null) {
            modConfig.getLoadedConfig().save();
        }
    }

    private static boolean validateEffectName(final Object obj) {
        // Only strings that parse as an id and name a registered effect pass; a string tryParse
        // rejects gives null and fails, as does any non-string element.
        if (obj instanceof final String effectName) {
            ResourceLocation id = ResourceLocation.tryParse(effectName);
            return id != null && BuiltInRegistries.MOB_EFFECT.containsKey(id);
        }
        return false;
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The event fires for every config of the mod, so configs built from another spec are
        // ignored.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }

        modConfig = event.getConfig();
        // Replaces the set with a fresh one built from the stored strings rather than merging into
        // the old one.
        hiddenEffects = HIDDEN_EFFECTS.get().stream()
                .map(ResourceLocation::parse)
                .collect(Collectors.toCollection(HashSet::new));
    }
}
