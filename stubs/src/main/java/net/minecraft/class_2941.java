// Stand-in for Minecraft's TrackedDataHandler (1.21.1), for running the mod without the game.
package net.minecraft;

public interface class_2941<T> {
}
