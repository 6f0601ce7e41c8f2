// Stand-in for Minecraft's LookAtEntityGoal (1.21.1), for running the mod without the game.
// There is no look control here, so it never starts.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
