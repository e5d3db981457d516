/*
 * Shows two columns: on the left, the player's active effects that are not hidden, each with a
 * Hide button; on the right, every hidden id with a Show button and either its remaining duration
 * or a not-active note. refresh rebuilds both lists from the player and Config and stores a hash
 * of their contents. tick calls refresh every 10th tick and rebuilds the buttons only when that
 * hash changes. The buttons are real widgets placed for the current scroll offsets, so every
 * scroll change or toggle must be followed by rebuildButtons.
 */
package com.velravia.ikme.client;

import com.velravia.ikme.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;

public class IkmeScreen extends Screen {
    private static final int ROW_HEIGHT = 28;
    /**
     * Visible height of both columns; rows and buttons outside 70..290 are clipped or skipped.
     */
    private static final int VIEW_HEIGHT = 220;

    private final List<EffectEntry> activeEffects = new ArrayList<>();
    private final List<EffectEntry> hiddenEffects = new ArrayList<>();

    private int activeScroll;
    private int hiddenScroll;
    /**
     * Fingerprint of the ids in both columns plus whether each hidden one is active; remaining
     * durations are not part of it.
     */
    private int lastHash;
    /**
     * Ticks counted since the screen was created.
     */
    private int tick;

    public IkmeScreen() {
        super(Component.translatable("screen.ikme.title"));
    }

    @Override
    protected void init() {
        // refresh must run first, since rebuildButtons reads the lists it fills.
        refresh();
        rebuildButtons();
    }

    @Override
    public void tick() {
        // Lists are rebuilt on every 10th screen tick, not every tick.
        if (++tick % 10 != 0) {
            return;
        }

        int oldHash = lastHash;
        refresh();
        // Buttons are rebuilt only when the ids or active flags change; changing durations alone
        // keep the old buttons.
        if (oldHash != lastHash) {
            rebuildButtons();
        }
    }

    private void refresh() {
        activeEffects.clear();
        hiddenEffects.clear();

        Minecraft mc = Minecraft.getInstance();

        if (mc.player != null) {
            // Hidden effects are left out, and any effect with no registry id is dropped.
            mc.player.getActiveEffects().stream()
                    .filter(effect -> !Config.shouldHide(effect))
                    .map(effect -> new EffectEntry(
                            BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()),
                            effect, false))
                    .filter(entry -> entry.id != null)
                    .forEach(activeEffects::add);
        }

        // Each hidden id is paired with the player's matching active instance, or null when it is
        // not active.
        Config.getHiddenEffects().forEach(id -> hiddenEffects.add(
                new EffectEntry(id, getActiveInstance(id), true)));

        // Either list may have shrunk, so both offsets are pulled back into range.
        activeScroll = Mth.clamp(activeScroll, 0, getMaxScroll(activeEffects));
        hiddenScroll = Mth.clamp(hiddenScroll, 0, getMaxScroll(hiddenEffects));
        lastHash = Objects.hash(
                activeEffects.stream().map(entry -> entry.id).toList(),
                hiddenEffects.stream().map(entry -> entry.id + ":" + (entry.instance != null)).toList());
    }

    private int getMaxScroll(List<EffectEntry> list) {
        // With 10 rows: 10 * 28 - 220 = 60 px of scroll; lists of 7 or fewer rows get 0.
        return Math.max(0, list.size() * ROW_HEIGHT - VIEW_HEIGHT);
    }

    private MobEffectInstance getActiveInstance(ResourceLocation id) {
        Minecraft mc = Minecraft.getInstance();

        if (mc.player == null) {
            return null;
        }

        for (MobEffectInstance effect : mc.player.getActiveEffects()) {
            // Linear scan; the first instance with the same id wins, and null is returned if none
            // matches.
            if (id.equals(BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()))) {
                return effect;
            }
        }

        return null;
    }

    private int getLeftColumnX() {
        // The left column starts 160 px left of centre and the right column 40 px right of it, 200
        // px apart.
        return width / 2 - 160;
    }

    private int getRightColumnX() {
        return width / 2 + 40;
    }

    private int getStartY() {
        return 70;
    }

    private int getButtonX(int columnX) {
        // Buttons sit 125 px right of their column's start.
        return columnX + 125;
    }

    private void rebuildButtons() {
        // All widgets are removed and recreated from the current lists and offsets; each button's
        // lambda captures its own entry.
        clearWidgets();

        int leftX = getLeftColumnX();
        int rightX = getRightColumnX();

        for (int i = 0; i < activeEffects.size(); i++) {
            EffectEntry entry = activeEffects.get(i);
            int y = getStartY() + i * ROW_HEIGHT - activeScroll;

            // A button is added only when its top edge lies between getStartY() and getStartY() +
            // VIEW_HEIGHT.
            if (y < getStartY() || y > getStartY() + VIEW_HEIGHT) {
                continue;
            }

            addRenderableWidget(
                    Button.builder(Component.translatable("screen.ikme.hide"), button -> {
                        // The lists and buttons update at once instead of waiting for the next
                        // 10-tick refresh.
                        Config.addHidden(entry.id);
                        refresh();
                        rebuildButtons();
                    }).bounds(getButtonX(leftX), y, 45, 20).build());
        }

        for (int i = 0; i < hiddenEffects.size(); i++) {
            EffectEntry entry = hiddenEffects.get(i);
            int y = getStartY() + i * ROW_HEIGHT - hiddenScroll;

            if (y < getStartY() || y > getStartY() + VIEW_HEIGHT) {
                continue;
            }

            addRenderableWidget(
                    Button.builder(Component.translatable("screen.ikme.show"), button -> {
                        Config.removeHidden(entry.id);
                        refresh();
                        rebuildButtons();
                    }).bounds(getButtonX(rightX), y, 45, 20).build());
        }
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBackground(g, mouseX, mouseY, partialTick);
        super.render(g, mouseX, mouseY, partialTick);

        int leftX = getLeftColumnX();
        int rightX = getRightColumnX();

        g.drawString(font, Component.translatable("screen.ikme.active_effects"), leftX, 45, 0xFFFFFF);
        g.drawString(font, Component.translatable("screen.ikme.hidden_effects"), rightX, 45, 0xFFFFFF);

        // The left column is clipped up to where the right column starts, and the right column
        // runs to the screen edge.
        g.enableScissor(leftX, getStartY(), rightX, getStartY() + VIEW_HEIGHT);
        for (int i = 0; i < activeEffects.size(); i++) {
            drawEffect(g, activeEffects.get(i), leftX, getStartY() + i * ROW_HEIGHT - activeScroll);
        }
        g.disableScissor();

        g.enableScissor(rightX, getStartY(), width, getStartY() + VIEW_HEIGHT);
        for (int i = 0; i < hiddenEffects.size(); i++) {
            drawEffect(g, hiddenEffects.get(i), rightX, getStartY() + i * ROW_HEIGHT - hiddenScroll);
        }
        g.disableScissor();
    }

    private void drawEffect(GuiGraphics g, EffectEntry entry, int x, int y) {
        // Ids with no registered effect draw nothing.
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.get(entry.id);

        if (effect == null) {
            return;
        }

        Holder<MobEffect> holder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
        TextureAtlasSprite sprite = Minecraft.getInstance().getMobEffectTextures().get(holder);
        g.blit(x, y, 0, 18, 18, sprite);

        g.drawString(font, effect.getDisplayName(), x + 24, y + 2, 0xFFFFFF);

        // Left-column entries always carry an instance; a hidden entry without one gets the red
        // not-active label instead of a duration.
        if (entry.instance != null) {
            g.drawString(
                    font,
                    MobEffectUtil.formatDuration(entry.instance, 1f, getTickRate()),
                    x + 24,
                    y + 13,
                    0xAAAAAA);
        } else if (entry.hidden) {
            g.drawString(font, Component.translatable("screen.ikme.not_active"), x + 24, y + 13, 0xFF5555);
        }
    }

    private float getTickRate() {
        Minecraft mc = Minecraft.getInstance();
        // Falls back to 20 when no level is loaded.
        return mc.level == null ? 20f : mc.level.tickRateManager().tickrate();
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Same conversion as the config screen: one notch up gives -28 px.
        int amount = (int) (-scrollY * ROW_HEIGHT);

        // Scrolling over the left column moves only its list; anything right of the right column's
        // start scrolls the hidden list.
        if (mouseX >= getLeftColumnX() && mouseX < getRightColumnX()) {
            activeScroll = Mth.clamp(activeScroll + amount, 0, getMaxScroll(activeEffects));
            rebuildButtons();
            return true;
        }

        if (mouseX >= getRightColumnX()) {
            hiddenScroll = Mth.clamp(hiddenScroll + amount, 0, getMaxScroll(hiddenEffects));
            rebuildButtons();
            return true;
        }

        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /**
     * hidden is true only for right-column entries; instance is null when the effect is not
     * active.
     */
    private record EffectEntry(ResourceLocation id, MobEffectInstance instance, boolean hidden) {
    }
}
