// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public TickRateManager tickRateManager() {
        // Fixed at 20 here; Minecraft's rate can change.
        return new TickRateManager(20f);
    }

    public record TickRateManager(float tickrate) {
    }
}
