// Stand-in for Minecraft's BlockView (1.21.1), for running the mod without the game.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
