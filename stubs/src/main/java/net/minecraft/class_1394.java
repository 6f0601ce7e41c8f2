// Stand-in for Minecraft's WanderAroundFarGoal (1.21.1), for running the mod without the game.
// There are no paths to wander along here, so it never starts.
package net.minecraft;

import java.util.EnumSet;

public class class_1394 extends class_1352 {
    public class_1394(class_1314 mob, double speed, float probability) {
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
