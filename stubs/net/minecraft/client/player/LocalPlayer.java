// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.*;

import net.minecraft.world.effect.*;

public class LocalPlayer {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public void addEffect(MobEffectInstance effect) {
        // Replaces any instance of the same effect; Minecraft merges them.
        effects.put(effect.getEffect().value(), effect);
    }

    public void tick() {
        effects.values().removeIf(effect -> !effect.tick());
    }
}
