// Stand-in for the Minecraft 1.21.1 client.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final LocalPlayer player = new LocalPlayer();
    public final ClientLevel level = new ClientLevel();
    public Screen screen;

    public Minecraft(Path gameDirectory) throws Exception {
        instance = this;
        KeyMapping.ALL.clear();
        ModList.load(gameDirectory.resolve("config"));
        ModList.postEvent(new RegisterKeyMappingsEvent());
        ModList.postEvent(new RegisterClientExtensionsEvent());
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            // Fixed 427 by 240 here; Minecraft uses the window's GUI-scaled size.
            screen.init(this, 427, 240);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        }
    }

    public void tick() {
        if (screen != null) {
            screen.tick();
        }
        player.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public Map<Object, TextureAtlasSprite> getMobEffectTextures() {
        // Empty here, so no effect has a sprite; Minecraft returns its effect texture manager.
        return Map.of();
    }
}
