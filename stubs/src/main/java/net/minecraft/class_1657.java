// Stand-in for Minecraft's PlayerEntity (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1657(class_1299<? extends class_1657> type, class_1937 world) {
        super(type, world);
    }
}
