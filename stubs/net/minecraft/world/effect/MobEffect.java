// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

/**
 * Holds a fixed name instead of a translation key.
 */
public record MobEffect(Component displayName) {
    public Component getDisplayName() {
        return displayName;
    }
}
