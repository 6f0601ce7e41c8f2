// Stand-in for Minecraft's DimensionType (1.21.1), for running the mod without the game.
package net.minecraft;

public record class_2874(boolean comp_645) {
}
