// Stand-in for Minecraft's SoundEvents (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15095 = new class_3414();
    public static final class_3414 field_15211 = new class_3414();
}
