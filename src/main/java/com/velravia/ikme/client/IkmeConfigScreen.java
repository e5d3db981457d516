/*
 * Lists every registered mob effect, sorted by id and filtered by a search box, with a Show/Hide
 * toggle per row that writes straight to Config. Rows are painted by hand rather than added as
 * widgets, so mouseClicked finds the clicked row and toggle with the same geometry drawEffectRow
 * uses (list bounds, ROW_HEIGHT, getRowButtonX, scroll). init reloads the effects and refilters,
 * the search box responder refilters on each edit, and every change to the list or view clamps
 * scroll into 0..getMaxScroll.
 */
package com.velravia.ikme.client;

import com.velravia.ikme.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;

public class IkmeConfigScreen extends Screen {
    /**
     * Shared by drawing, click-to-index conversion and scroll limits, so all three stay aligned.
     */
    private static final int ROW_HEIGHT = 28;
    private static final int BUTTON_WIDTH = 52;
    private static final int BUTTON_HEIGHT = 20;

    /**
     * Restored by onClose.
     */
    private final Screen parent;
    /**
     * Full sorted registry snapshot; filteredEffects holds the visible subset, and click indexes
     * refer to it.
     */
    private final List<EffectEntry> allEffects = new ArrayList<>();
    private final List<EffectEntry> filteredEffects = new ArrayList<>();

    private EditBox searchBox;
    private String filter = "";
    /**
     * Pixel offset of the list content, kept within 0..getMaxScroll.
     */
    private int scroll;

    public IkmeConfigScreen(Screen parent) {
        super(Component.translatable("screen.ikme.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // init runs again on resize; filter and scroll are instance fields, so they survive and
        // the search text is put back below.
        loadEffects();
        refreshFilter();

        searchBox = addRenderableWidget(new EditBox(
                font,
                getListLeft(),
                30,
                getListWidth(),
                18,
                Component.translatable("screen.ikme.config.search")));
        // Puts the kept filter into the newly created box so a resize keeps the search text.
        searchBox.setValue(filter);
        searchBox.setResponder(value -> {
            filter = value;
            refreshFilter();
        });

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(width / 2 - 50, height - 26, 100, 20)
                .build());
    }

    private void loadEffects() {
        allEffects.clear();
        // Sorted by the full id string, so "minecraft:absorption" comes before "minecraft:speed".
        BuiltInRegistries.MOB_EFFECT.entrySet().stream()
                .map(entry -> new EffectEntry(entry.getKey().location(), entry.getValue()))
                .sorted(Comparator.comparing(entry -> entry.id.toString()))
                .forEach(allEffects::add);
    }

    private void refreshFilter() {
        filteredEffects.clear();
        // Lower-cased and trimmed, so "  SPE " matches as "spe".
        String normalizedFilter = filter.toLowerCase(Locale.ROOT).trim();

        allEffects.stream()
                .filter(entry -> matches(entry, normalizedFilter))
                .forEach(filteredEffects::add);

        // A shorter filtered list can lower the maximum, so the old offset is pulled back into
        // range.
        scroll = Mth.clamp(scroll, 0, getMaxScroll());
    }

    private boolean matches(EffectEntry entry, String normalizedFilter) {
        if (normalizedFilter.isEmpty()) {
            return true;
        }

        // A row matches when the filter occurs in either its id or its lower-cased localised name.
        return entry.id.toString().contains(normalizedFilter)
                || entry.effect.getDisplayName().getString().toLowerCase(Locale.ROOT).contains(normalizedFilter);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBackground(g, mouseX, mouseY, partialTick);
        super.render(g, mouseX, mouseY, partialTick);

        g.drawCenteredString(font, title, width / 2, 12, 0xFFFFFF);
        g.drawString(font, Component.translatable("screen.ikme.config.count", filteredEffects.size(), allEffects.size()),
                getListLeft(), 52, 0xAAAAAA);
        renderEffectList(g, mouseX, mouseY);
    }

    private void renderEffectList(GuiGraphics g, int mouseX, int mouseY) {
        int left = getListLeft();
        int right = getListRight();
        int top = getListTop();
        int bottom = getListBottom();

        // A translucent backdrop extends 4 px past the list; the scissor then clips rows that are
        // only partly inside.
        g.fill(left - 4, top - 4, right + 4, bottom + 4, 0x66000000);
        g.enableScissor(left, top, right, bottom);

        for (int i = 0; i < filteredEffects.size(); i++) {
            int y = top + i * ROW_HEIGHT - scroll;
            // Rows fully above or below the list area are skipped instead of drawn and clipped.
            if (y + ROW_HEIGHT < top || y > bottom) {
                continue;
            }

            drawEffectRow(g, filteredEffects.get(i), left, right, y, mouseX, mouseY);
        }

        g.disableScissor();
    }

    private void drawEffectRow(GuiGraphics g, EffectEntry entry, int left, int right, int y, int mouseX, int mouseY) {
        // Hover covers the whole row, including its toggle area.
        boolean hovered = mouseY >= y && mouseY < y + ROW_HEIGHT
                && mouseX >= left && mouseX < right;

        g.fill(left, y, right, y + ROW_HEIGHT - 1, hovered ? 0x55333333 : 0x33000000);

        Holder<MobEffect> holder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(entry.effect);
        TextureAtlasSprite sprite = Minecraft.getInstance().getMobEffectTextures().get(holder);
        // The icon comes from the mob-effect texture atlas and is drawn 18x18, 4 px from the row's
        // left and 5 px from its top.
        g.blit(left + 4, y + 5, 0, 18, 18, sprite);

        g.drawString(font, entry.effect.getDisplayName(), left + 28, y + 3, 0xFFFFFF);
        g.drawString(font, entry.id.toString(), left + 28, y + 15, 0xAAAAAA);

        // The label names the action: a hidden effect offers Show, a visible one Hide.
        boolean hidden = Config.isHidden(entry.id);
        int buttonX = getRowButtonX();
        int buttonY = y + 4;
        // The toggle is only painted, so its hover state is worked out here by hand.
        boolean buttonHovered = mouseX >= buttonX && mouseX < buttonX + BUTTON_WIDTH
                && mouseY >= buttonY && mouseY < buttonY + BUTTON_HEIGHT;
        int buttonColor = buttonHovered ? 0xFF777777 : 0xFF555555;

        g.fill(buttonX, buttonY, buttonX + BUTTON_WIDTH, buttonY + BUTTON_HEIGHT, buttonColor);
        g.drawCenteredString(
                font,
                Component.translatable(hidden ? "screen.ikme.show" : "screen.ikme.hide"),
                buttonX + BUTTON_WIDTH / 2,
                buttonY + 6,
                0xFFFFFF);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The search box and Done button get the click first.
        if (super.mouseClicked(mouseX, mouseY, button)) {
            return true;
        }

        // Only left clicks inside the list's vertical range can hit a toggle.
        if (button != 0 || mouseY < getListTop() || mouseY >= getListBottom()) {
            return false;
        }

        int buttonX = getRowButtonX();
        if (mouseX < buttonX || mouseX >= buttonX + BUTTON_WIDTH) {
            return false;
        }

        // With top 66, scroll 10 and a click at y 100: (100 - 66 + 10) / 28 = 44 / 28 = 1, the
        // second row.
        int index = ((int) mouseY - getListTop() + scroll) / ROW_HEIGHT;
        if (index < 0 || index >= filteredEffects.size()) {
            return false;
        }

        EffectEntry entry = filteredEffects.get(index);
        // No redraw step is needed: drawEffectRow reads Config.isHidden each frame, so the label
        // flips on the next frame.
        if (Config.isHidden(entry.id)) {
            Config.removeHidden(entry.id);
        } else {
            Config.addHidden(entry.id);
        }
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (mouseX < getListLeft() || mouseX >= getListRight()
                || mouseY < getListTop() || mouseY >= getListBottom()) {
            // Outside the list the default scroll handling applies.
            return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
        }

        // One notch up (scrollY 1) moves the offset by -28 px, one row toward the top.
        scroll = Mth.clamp(scroll + (int) (-scrollY * ROW_HEIGHT), 0, getMaxScroll());
        return true;
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    private int getListLeft() {
        // The list is at most 360 px wide and centred, with a 20 px margin; at width 300 it runs
        // from max(20, -30) = 20 to min(280, 330) = 280.
        return Math.max(20, width / 2 - 180);
    }

    private int getListRight() {
        return Math.min(width - 20, width / 2 + 180);
    }

    private int getListWidth() {
        return getListRight() - getListLeft();
    }

    private int getListTop() {
        return 66;
    }

    private int getListBottom() {
        // Leaves room below the list for the Done button at height - 26.
        return height - 34;
    }

    /**
     * The toggle's left edge is 8 px plus its width in from the list's right edge.
     */
    private int getRowButtonX() {
        return getListRight() - BUTTON_WIDTH - 8;
    }

    private int getMaxScroll() {
        // For 40 rows at height 400: 40 * 28 - (366 - 66) = 1120 - 300 = 820; lists that fit give
        // 0.
        return Math.max(0, filteredEffects.size() * ROW_HEIGHT - (getListBottom() - getListTop()));
    }

    private record EffectEntry(ResourceLocation id, MobEffect effect) {
    }
}
