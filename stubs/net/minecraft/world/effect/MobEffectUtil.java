// Stand-in for Minecraft's MobEffectUtil.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffectUtil {
    public static Component formatDuration(MobEffectInstance effect, float multiplier, float tickRate) {
        // Lacks Minecraft's infinite and hour formats.
        int seconds = (int) (effect.getDuration() * multiplier / tickRate);
        return Component.literal(String.format("%d:%02d", seconds / 60, seconds % 60));
    }
}
