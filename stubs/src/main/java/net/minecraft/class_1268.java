// Stand-in for Minecraft's Hand (1.21.1), for running the mod without the game.
package net.minecraft;

public enum class_1268 {
    field_5808
}
