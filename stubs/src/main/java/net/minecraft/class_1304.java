// Stand-in for Minecraft's EquipmentSlot (1.21.1), for running the mod without the game.
package net.minecraft;

public enum class_1304 {
    field_6173
}
