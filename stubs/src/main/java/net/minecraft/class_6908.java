// Stand-in for Minecraft's BiomeTags (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_6908 {
    public static final class_6862<class_1959> field_36517 = class_6862.of("is_forest");
    public static final class_6862<class_1959> field_36516 = class_6862.of("is_jungle");
    public static final class_6862<class_1959> field_37392 = class_6862.of("is_savanna");
    public static final class_6862<class_1959> field_36515 = class_6862.of("is_taiga");
    public static final class_6862<class_1959> field_36513 = class_6862.of("is_badlands");
}
