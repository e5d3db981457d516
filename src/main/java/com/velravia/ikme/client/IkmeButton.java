/*
 * A 15x15 button with no text that draws the vanilla potion item texture and shows a translated
 * tooltip while hovered; ClientHandler places it on the inventory screen.
 */
package com.velravia.ikme.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class IkmeButton extends Button {
    private static final ResourceLocation POTION = ResourceLocation.withDefaultNamespace("textures/item/potion.png");

    public IkmeButton(int x, int y, OnPress onPress) {
        super(x, y, 15, 15, Component.empty(), onPress, DEFAULT_NARRATION);
    }

    @Override
    public void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The tooltip is queued before the icon is drawn, only while the pointer is over the
        // button.
        if (this.isHovered()) {
            g.renderTooltip(Minecraft.getInstance().font, Component.translatable("screen.ikme.button"), mouseX, mouseY);
        }

        // The 16x16 texture size arguments make the blit draw the whole image, inset 2 px from the
        // button's corner.
        g.blit(POTION, this.getX() + 2, this.getY() + 2, 0, 0, 16, 16, 16, 16);
    }
}
