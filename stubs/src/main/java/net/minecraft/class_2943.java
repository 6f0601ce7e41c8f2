// Stand-in for Minecraft's TrackedDataHandlerRegistry (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>() {
    };
}
