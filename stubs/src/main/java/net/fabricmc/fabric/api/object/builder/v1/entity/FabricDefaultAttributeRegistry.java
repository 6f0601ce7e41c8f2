// Stand-in for Fabric API's FabricDefaultAttributeRegistry, for running the mod without the game.
// It also holds the game's own default attributes, of the stand-in's player.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> ATTRIBUTES = new HashMap<>();

    static {
        register(class_1299.PLAYER, class_1308.method_26828());
    }

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        ATTRIBUTES.put(type, builder.build());
    }

    public static class_5132 get(class_1299<?> type) {
        return ATTRIBUTES.get(type);
    }
}
