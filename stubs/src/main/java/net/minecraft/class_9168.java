// Stand-in for Minecraft's SpawnLocation (1.21.1), for running the mod without the game.
package net.minecraft;

public interface class_9168 {
}
