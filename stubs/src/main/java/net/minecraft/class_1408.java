// Stand-in for Minecraft's EntityNavigation (1.21.1), for running the mod without the game.
// There is no pathfinding here, so no path is ever being followed.
package net.minecraft;

public class class_1408 {
    public void method_6340() {
    }
}
