// Stand-in for Minecraft's FluidState (1.21.1), for running the mod without the game.
package net.minecraft;

public record class_3610(boolean still) {
    public boolean method_15771() {
        return still;
    }
}
