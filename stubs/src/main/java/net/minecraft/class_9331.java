// Stand-in for Minecraft's ComponentType (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_9331<T> {
}
