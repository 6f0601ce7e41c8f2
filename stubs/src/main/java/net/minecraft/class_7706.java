// Stand-in for Minecraft's ItemGroups (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_41062 = key("ingredients");

    private static class_5321<class_1761> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }
}
