// Stand-in for Minecraft's ItemConvertible (1.21.1), for running the mod without the game.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
