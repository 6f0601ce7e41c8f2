// Stand-in for Minecraft's SpawnReason (1.21.1), for running the mod without the game.
package net.minecraft;

public enum class_3730 {
    NATURAL
}
