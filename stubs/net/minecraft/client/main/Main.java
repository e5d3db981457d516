// Stand-in for Minecraft's client main: a console client.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.Scanner;
import java.util.stream.Collectors;

import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Main {
    private static int mouseX;
    private static int mouseY;

    /**
     * Reads text commands until quit and prints a frame after each, where Minecraft's Main parses
     * launch options and opens the game window.
     */
    public static void main(String[] args) throws Exception {
        new Minecraft(Path.of("run"));
        System.out.println(frame());
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).strip().equals("quit"); ) {
            System.out.println(run(line));
        }
    }

    public static String run(String line) {
        Minecraft mc = Minecraft.getInstance();
        String[] words = line.strip().split("\\s+");
        try {
            switch (words[0]) {
                case "effect" -> {
                    MobEffect effect = check(BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse(words[1])), "no such effect");
                    int seconds = Integer.parseInt(words[2]);
                    if (seconds > 0) {
                        mc.player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), seconds * 20));
                    } else {
                        mc.player.getActiveEffects().removeIf(active -> active.getEffect().value() == effect);
                    }
                }
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        mc.tick();
                    }
                }
                case "key" -> {
                    // Passes the letter's uppercase char code as the key, where Minecraft gets key
                    // codes from GLFW input.
                    KeyMapping.click(Character.toUpperCase(words[1].charAt(0)));
                    mc.tick();
                }
                case "inventory" -> mc.setScreen(new InventoryScreen());
                case "config" -> {
                    ModContainer mod = check(ModList.getModContainerById(words[1]), "no such mod");
                    Screen modList = new Screen(Component.literal("Mods")) {
                    };
                    mc.setScreen(modList);
                    mc.setScreen(mod.getCustomExtension(IConfigScreenFactory.class).createScreen(mod, modList));
                }
                case "move" -> move(words);
                case "click" -> screen().mouseClicked(move(words), mouseY, 0);
                case "scroll" -> screen().mouseScrolled(move(words), mouseY, 0, Double.parseDouble(words[3]));
                case "type" -> editBox().insertText(line.strip().substring(4).strip());
                case "backspace" -> editBox().deleteChars(-1);
                case "esc" -> screen().onClose();
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return "error: " + e.getMessage();
        }
        return frame();
    }

    private static int move(String[] words) {
        mouseY = Integer.parseInt(words[2]);
        return mouseX = Integer.parseInt(words[1]);
    }

    private static <T> T check(T value, String error) {
        if (value == null) {
            throw new IllegalArgumentException(error);
        }
        return value;
    }

    private static Screen screen() {
        return check(Minecraft.getInstance().screen, "no screen is open");
    }

    private static EditBox editBox() {
        return check(screen().getFocused() instanceof EditBox box ? box : null, "click a text field first");
    }

    private static String frame() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.screen == null) {
            return "HUD effects: " + mc.player.getActiveEffects().stream()
                    .filter(effect -> IClientMobEffectExtensions.of(effect).isVisibleInGui(effect))
                    .map(MobEffectInstance::toString)
                    .collect(Collectors.joining(", "));
        }
        GuiGraphics g = new GuiGraphics();
        mc.screen.render(g, mouseX, mouseY, 0);
        return "== " + mc.screen.getTitle().getString() + " ==\n" + g;
    }
}
