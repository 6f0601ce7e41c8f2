// Stand-in for Minecraft's ServerWorld (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_3218 extends class_1937 implements class_5425 {
    public class_3218(class_5321<class_1937> key, class_2874 dimension, class_6880<class_1959> biome, long seed) {
        super(key, dimension, biome, false, seed);
    }

    /** No particles are drawn here; the count asked for is returned. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        return count;
    }
}
