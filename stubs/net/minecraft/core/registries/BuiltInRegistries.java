// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();

    static {
        String ids = "speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea"
                + " regeneration resistance fire_resistance water_breathing invisibility blindness night_vision hunger"
                + " weakness poison wither health_boost absorption saturation glowing levitation luck unluck slow_falling"
                + " conduit_power dolphins_grace bad_omen hero_of_the_village darkness trial_omen raid_omen wind_charged"
                + " weaving oozing infested";
        for (String id : ids.split(" ")) {
            // Names come from the id, so mining_fatigue shows as Mining fatigue; Minecraft uses
            // translated names.
            String name = Character.toUpperCase(id.charAt(0)) + id.substring(1).replace('_', ' ');
            MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(id), new MobEffect(Component.literal(name)));
        }
    }
}
