// Stand-in for Minecraft's ParticleTypes (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_46763 = new class_2400();
}
