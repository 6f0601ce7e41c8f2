// Stand-in for Minecraft's DataComponentTypes (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9424> field_50077 = new class_9331<>();
}
