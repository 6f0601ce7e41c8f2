// Stand-in for Minecraft's BlockTags (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2680> field_33715 = class_6862.of("mineable/pickaxe");
}
