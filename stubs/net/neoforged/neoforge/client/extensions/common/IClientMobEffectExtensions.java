// Stand-in for NeoForge's IClientMobEffectExtensions.
package net.neoforged.neoforge.client.extensions.common;

import java.util.*;

import net.minecraft.world.effect.*;

public interface IClientMobEffectExtensions {
    Map<MobEffect, IClientMobEffectExtensions> REGISTERED = new HashMap<>();

    static IClientMobEffectExtensions of(MobEffectInstance instance) {
        return REGISTERED.getOrDefault(instance.getEffect().value(), new IClientMobEffectExtensions() {
        });
    }

    default boolean isVisibleInInventory(MobEffectInstance instance) {
        return true;
    }

    default boolean isVisibleInGui(MobEffectInstance instance) {
        return true;
    }
}
