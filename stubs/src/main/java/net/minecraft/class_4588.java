// Stand-in for Minecraft's VertexConsumer (1.21.1), for running the mod without the game.
package net.minecraft;

public interface class_4588 {
    class_4588 vertex(float x, float y, float z);
}
