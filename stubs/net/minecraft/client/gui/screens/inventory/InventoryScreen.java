// Stand-in for Minecraft's InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;

public class InventoryScreen extends Screen {
    public InventoryScreen() {
        super(Component.literal("Inventory"));
    }

    public int getGuiLeft() {
        return (width - 176) / 2;
    }

    public int getGuiTop() {
        return (height - 166) / 2;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        int y = getGuiTop();
        for (MobEffectInstance effect : minecraft.player.getActiveEffects()) {
            if (IClientMobEffectExtensions.of(effect).isVisibleInInventory(effect)) {
                // Only name and duration text; Minecraft also draws each effect's icon and panel.
                g.drawString(font, effect.toString(), getGuiLeft() + 178, y, 0xFFFFFF);
                y += 33;
            }
        }
    }
}
