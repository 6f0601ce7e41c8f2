// Stand-in for Minecraft's SpawnLocationTypes (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_9169 {
    public static final class_9168 field_48745 = new class_9168() {
    };
}
