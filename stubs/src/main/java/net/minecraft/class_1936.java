// Stand-in for Minecraft's WorldAccess (1.21.1), for running the mod without the game.
package net.minecraft;

public interface class_1936 extends class_1922 {
}
