// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public boolean tick() {
        return --duration > 0;
    }

    @Override
    public String toString() {
        // Name and m:ss duration, unlike Minecraft's descriptive toString with amplifier.
        return effect.value().getDisplayName().getString() + " " + MobEffectUtil.formatDuration(this, 1f, 20f).getString();
    }
}
