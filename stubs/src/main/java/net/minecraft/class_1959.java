// Stand-in for Minecraft's Biome (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1959 {
}
