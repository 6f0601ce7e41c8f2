// Stand-in for Minecraft's ServerWorldAccess (1.21.1), for running the mod without the game.
package net.minecraft;

public interface class_5425 extends class_1936 {
}
