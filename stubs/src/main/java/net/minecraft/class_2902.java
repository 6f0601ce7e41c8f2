// Stand-in for Minecraft's Heightmap (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        /** WORLD_SURFACE: counts every block that is not air. */
        field_13202,
        /** MOTION_BLOCKING_NO_LEAVES: counts solid blocks and fluids. */
        field_13203;

        boolean counts(class_2680 state) {
            return this == field_13202 ? !state.method_26215()
                    : state.method_51367() || state.method_26227().method_15771();
        }
    }
}
