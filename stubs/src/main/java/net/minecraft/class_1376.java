// Stand-in for Minecraft's LookAroundGoal (1.21.1), for running the mod without the game.
// There is no look control here, so it never starts.
package net.minecraft;

import java.util.EnumSet;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
