// Stand-in for Minecraft's BlockPos (1.21.1), for running the mod without the game.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_2338 method_10074() {
        return new class_2338(x, y - 1, z);
    }
}
