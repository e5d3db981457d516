// Stand-in for Minecraft's GuiGraphics: prints what it draws as text.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final List<String> lines = new ArrayList<>();
    private int[] scissor;

    public void drawString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x, y, color);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        if (scissor == null || x >= scissor[0] && y >= scissor[1] && x < scissor[2] && y < scissor[3]) {
            lines.add(x + "," + y + " " + text);
        }
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        // Centers by assuming 6 pixels per character, unlike Minecraft, which measures the text
        // with the font.
        drawString(font, text.getString(), x - text.getString().length() * 3, y, color);
    }

    /**
     * Draws nothing here, unlike Minecraft.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    public void enableScissor(int x1, int y1, int x2, int y2) {
        scissor = new int[] {x1, y1, x2, y2};
    }

    public void disableScissor() {
        scissor = null;
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawString(null, "<" + texture + ">", x, y, 0);
    }

    public void blit(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
    }

    public void renderTooltip(Font font, Component text, int x, int y) {
        drawString(font, "tooltip: " + text.getString(), x, y, 0);
    }

    @Override
    public String toString() {
        return String.join("\n", lines);
    }
}
