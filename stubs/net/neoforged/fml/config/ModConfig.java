// Stand-in for NeoForge's ModConfig.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(ModConfigSpec spec, String fileName) {
    public ModConfigSpec getSpec() {
        return spec;
    }

    public CommentedFileConfig getLoadedConfig() {
        return spec.config;
    }

    /**
     * Only CLIENT here; NeoForge also has COMMON and SERVER.
     */
    public enum Type {
        CLIENT
    }
}
