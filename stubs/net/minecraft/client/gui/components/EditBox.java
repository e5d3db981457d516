// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends Button {
    private String value = "";
    private Consumer<String> responder = value -> {
    };

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message, button -> {
        }, DEFAULT_NARRATION);
    }

    public void setValue(String value) {
        this.value = value;
        responder.accept(value);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void insertText(String text) {
        setValue(value + text);
    }

    public void deleteChars(int count) {
        // Deletes count characters (negative) from the end; Minecraft's EditBox deletes at its
        // cursor.
        setValue(value.substring(0, Math.max(0, value.length() + count)));
    }

    @Override
    protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.drawString(null, message.getString() + ": [" + value + "]", getX(), getY(), 0);
    }
}
