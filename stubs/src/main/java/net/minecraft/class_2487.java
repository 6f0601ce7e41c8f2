// Stand-in for Minecraft's NbtCompound (1.21.1), for running the mod without the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        // A key holding a double throws here; Minecraft reads any number.
        return (Boolean) values.getOrDefault(key, false);
    }

    public double method_10574(String key) {
        return (Double) values.getOrDefault(key, 0.0);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
