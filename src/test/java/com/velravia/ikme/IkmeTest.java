/*
 * Runs the stub console client end to end: each test boots a fresh client on its own temporary
 * directory with speed and haste active for 30 seconds, sends console commands through Main.run,
 * and checks the text frame last returned for labels, often at expected x,y positions.
 */
package com.velravia.ikme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IkmeTest {
    @TempDir
    Path dir;

    @BeforeEach
    void boot() throws Exception {
        new Minecraft(dir);
        Main.run("effect minecraft:speed 30");
        Main.run("effect minecraft:haste 30");
    }

    // Runs the console commands; each "|"-separated part of expected must be in the last frame, or not if it starts with "!".
    private static void assertShows(String expected, String... commands) {
        String frame = "";
        for (String command : commands) {
            frame = Main.run(command);
        }
        for (String line : expected.split("\\|")) {
            // A plain part must appear and a !-prefixed part must not; the whole frame is the
            // failure message.
            assertTrue(line.startsWith("!") != frame.contains(line.replace("!", "")), frame);
        }
    }

    @Test
    void configFileKeepsValidEffectsAndSavesSorted() throws Exception {
        Path file = dir.resolve("config/ikme-client.toml");
        Files.writeString(file, "hiddenEffects = [\"minecraft:speed\", \"minecraft:flying\", \"not an id\"]");
        // Building a new client reloads mods, which reads the file just written.
        new Minecraft(dir);
        assertEquals("[minecraft:speed]", Config.getHiddenEffects().toString());
        Config.addHidden(ResourceLocation.parse("minecraft:haste"));
        Config.removeHidden(ResourceLocation.parse("minecraft:speed"));
        Config.addHidden(ResourceLocation.parse("minecraft:absorption"));
        // The saved list drops speed and is expected in sorted order, absorption before haste.
        assertTrue(Files.readString(file).contains("[\"minecraft:absorption\", \"minecraft:haste\"]"));
    }

    @Test
    void keyKOpensEffectsScreenOnlyWhenNoScreenIsOpen() {
        assertShows("== IKME Effects", "key k");
        // K is expected to do nothing while the inventory is open.
        assertShows("== Inventory", "esc", "inventory", "key k");
    }

    @Test
    void inventoryButtonOpensEffectsScreen() {
        assertShows("283,40 <minecraft:textures/item/potion.png>", "inventory");
        assertShows("== IKME Effects", "click 282 39");
    }

    @Test
    void effectsScreenMovesEffectsBetweenColumns() {
        assertShows("77,72 Haste|277,72 Speed", "key k", "click 180 72");
        assertShows("77,72 Speed|77,100 Haste", "click 380 72");
        assertShows("277,72 Luck|277,83 Not active", "effect minecraft:luck 9", "tick 10", "click 180 128", "effect minecraft:luck 0", "tick 10");
    }

    @Test
    void configScreenFiltersTogglesAndReturnsToModList() {
        // 39 matches the count of effects the stub registry holds.
        assertShows("Showing 1 of 39 effects|61,69 Haste", "config ikme", "click 40 35", "type haste");
        assertShows("347,76 Show", "click 340 75");
        assertShows("== Mods", "click 213 220");
    }

    @Test
    void hiddenEffectLeavesHudAndInventoryUntilShown() {
        assertShows("Haste|!Speed", "key k", "click 180 72", "esc");
        // 303,37 is the first inventory effect slot: guiLeft (427-176)/2 = 125 plus 178, and
        // guiTop (240-166)/2 = 37.
        assertShows("303,37 Haste|!Speed", "inventory");
        assertShows("Speed|Haste", "esc", "key k", "click 380 72", "esc");
        assertShows("303,37 Speed", "inventory");
    }
}
