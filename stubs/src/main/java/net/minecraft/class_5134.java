// Stand-in for Minecraft's EntityAttributes (1.21.1), for running the mod without the game.
package net.minecraft;

import java.util.Set;

/**
 * Each entry holds only a key, with no attribute value and no tags.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("generic.max_health");
    public static final class_6880<class_1320> field_23717 = of("generic.follow_range");
    public static final class_6880<class_1320> field_23718 = of("generic.knockback_resistance");
    public static final class_6880<class_1320> field_23719 = of("generic.movement_speed");

    private static class_6880<class_1320> of(String path) {
        return new class_6880<>(new class_5321<>(class_2960.method_60655("minecraft", path)), Set.of());
    }
}
