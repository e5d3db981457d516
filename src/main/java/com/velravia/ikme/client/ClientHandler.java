/*
 * Wires the hide list into the client: registers the K key mapping and attaches a visibility
 * extension to mob effects so hidden ones disappear from the inventory and the in-game effect
 * display. ModEvents runs on the mod bus during registration; GameEvents runs on the game bus each
 * tick and on screen init. IkmeScreen opens either from the key or from a small button added to
 * the inventory screen.
 */
package com.velravia.ikme.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.velravia.ikme.Config;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

public class ClientHandler {
    private static final String CATEGORY = "key.categories.ikme";
    /**
     * Bound to K by default and registered in ModEvents; GameEvents reads its clicks.
     */
    public static final KeyMapping OPEN_SCREEN = new KeyMapping(
            "key.ikme.open",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_K,
            CATEGORY);

    @EventBusSubscriber(modid = "ikme", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(OPEN_SCREEN);
        }

        /**
         * Lowest priority lets other listeners register their extensions first; the filter then
         * passes only effects still without one, so this extension fills the remaining effects
         * rather than replacing existing ones.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
            event.registerMobEffect(new IClientMobEffectExtensions() {
                @Override
                public boolean isVisibleInInventory(MobEffectInstance instance) {
                    // Config is asked on every call, so hiding or showing an effect takes effect
                    // without restarting.
                    return !Config.shouldHide(instance);
                }

                @Override
                public boolean isVisibleInGui(MobEffectInstance instance) {
                    return !Config.shouldHide(instance);
                }
            }, BuiltInRegistries.MOB_EFFECT.stream()
                    .filter(effect -> !event.isMobEffectRegistered(effect))
                    .toArray(MobEffect[]::new));
        }
    }

    @EventBusSubscriber(modid = "ikme", value = Dist.CLIENT)
    public static class GameEvents {
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            Minecraft mc = Minecraft.getInstance();
            // consumeClick is drained in a loop so queued presses do not carry over; a screen
            // opens only when none is showing, so pressing K in another screen does nothing.
            while (OPEN_SCREEN.consumeClick()) {
                if (mc.screen == null) {
                    mc.setScreen(new IkmeScreen());
                }
            }
        }

        @SubscribeEvent
        public static void addButton(ScreenEvent.Init.Post event) {
            Screen screen = event.getScreen();
            if (screen instanceof InventoryScreen invScreen) {
                // The button sits 176 - 20 = 156 px right of the GUI's left edge and 1 px below
                // its top.
                int x = invScreen.getGuiLeft() + 176 - 20;
                int y = invScreen.getGuiTop() + 1;

                // Init.Post runs on every init, including resizes, so the button is re-added with
                // the new position each time.
                event.addListener(new IkmeButton(x, y, btn -> Minecraft.getInstance().setScreen(new IkmeScreen())));
            }
        }
    }
}
