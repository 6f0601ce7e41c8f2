// Stand-in for Minecraft's MatrixStack (1.21.1), for running the mod without the game.
// Model parts apply their own pivots and scales while rendering, so it holds nothing.
package net.minecraft;

public class class_4587 {
}
