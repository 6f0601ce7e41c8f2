// Stand-in for Minecraft's EntityAttribute (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1320 {
}
