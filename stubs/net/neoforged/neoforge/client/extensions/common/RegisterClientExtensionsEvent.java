// Stand-in for NeoForge's RegisterClientExtensionsEvent.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    public void registerMobEffect(IClientMobEffectExtensions extensions, MobEffect... effects) {
        for (MobEffect effect : effects) {
            // Replaces an earlier registration silently; NeoForge throws on a duplicate effect.
            IClientMobEffectExtensions.REGISTERED.put(effect, extensions);
        }
    }

    public boolean isMobEffectRegistered(MobEffect effect) {
        return IClientMobEffectExtensions.REGISTERED.containsKey(effect);
    }
}
