// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text, Object[] args) {
    public static final Map<String, String> LANG = new HashMap<>(Map.of("gui.done", "Done"));

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component empty() {
        return literal("");
    }

    /**
     * Uses String.format; Minecraft accepts only %s and %n$s.
     */
    public String getString() {
        return args == null ? text : String.format(LANG.getOrDefault(text, text), args);
    }
}
