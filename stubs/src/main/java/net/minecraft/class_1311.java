// Stand-in for Minecraft's SpawnGroup (1.21.1), for running the mod without the game.
package net.minecraft;

public enum class_1311 {
    field_6294,
    MISC
}
