// Stand-in for Minecraft's SpawnEggItem (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public int getColor(int tintIndex) {
        return tintIndex == 0 ? primaryColor : secondaryColor;
    }

    /** Using the egg on the top face of the block at pos spawns its entity on that block. */
    public class_1308 useOnBlock(class_1937 world, class_2338 pos) {
        class_1308 entity = type.method_5883(world);
        entity.method_5808(pos.x() + 0.5, pos.y() + 1, pos.z() + 0.5, 0, 0);
        world.method_8649(entity);
        return entity;
    }
}
