// Stand-in for Minecraft's BlockState (1.21.1), for running the mod without the game.
package net.minecraft;

import java.util.Set;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(0.0f, false, false, Set.of());
    public static final class_2680 STONE = new class_2680(1.5f, true, false, Set.of(class_3481.field_33715));
    public static final class_2680 DIRT = new class_2680(0.5f, true, false, Set.of());
    public static final class_2680 GRASS_BLOCK = new class_2680(0.6f, true, false, Set.of());
    public static final class_2680 SHORT_GRASS = new class_2680(0.0f, false, false, Set.of());
    public static final class_2680 WATER = new class_2680(100.0f, false, true, Set.of());

    private final float hardness;
    private final boolean solid;
    private final boolean fluid;
    private final Set<class_6862<class_2680>> tags;

    private class_2680(float hardness, boolean solid, boolean fluid, Set<class_6862<class_2680>> tags) {
        this.hardness = hardness;
        this.solid = solid;
        this.fluid = fluid;
        this.tags = tags;
    }

    public boolean method_26215() {
        return this == AIR;
    }

    public boolean method_51367() {
        return solid;
    }

    /**
     * The world and pos arguments are ignored, so this gives only the fixed solid flag, unlike
     * Minecraft, which checks the block's shape at that position.
     */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        return solid;
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return hardness;
    }

    public class_3610 method_26227() {
        return new class_3610(fluid);
    }

    public boolean isIn(class_6862<class_2680> tag) {
        return tags.contains(tag);
    }
}
