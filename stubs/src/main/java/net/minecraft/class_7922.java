// Stand-in for Minecraft's DefaultedRegistry (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
}
