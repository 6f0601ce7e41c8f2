// Stand-in for Minecraft's World (1.21.1), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60655("minecraft", "overworld"));
    private static final int BOTTOM_Y = -64;

    public final boolean field_9236;
    public final class_5819 field_9229;
    private final class_5321<class_1937> key;
    private final class_2874 dimension;
    private final class_6880<class_1959> biome;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private int highestBlockY = BOTTOM_Y;
    private long timeOfDay;

    public class_1937(class_5321<class_1937> key, class_2874 dimension, class_6880<class_1959> biome,
            boolean isClient, long seed) {
        this.key = key;
        this.dimension = dimension;
        this.biome = biome;
        this.field_9236 = isClient;
        this.field_9229 = class_5819.create(seed);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        highestBlockY = Math.max(highestBlockY, pos.y());
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = highestBlockY; y >= BOTTOM_Y; y--) {
            if (type.counts(method_8320(new class_2338(x, y, z)))) {
                return y + 1;
            }
        }
        return BOTTOM_Y;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2874 method_8597() {
        return dimension;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public boolean method_23886() {
        // Night here is a fixed window of the day clock, so time 37000 gives 13000 and counts as
        // night; Minecraft derives it from sky darkness and never reports night in fixed-time
        // dimensions.
        long time = timeOfDay % 24000;
        return time >= 13000 && time < 23000;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Only an entity's position is tested against the box here; Minecraft matches any entity
        // whose bounding box intersects it.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.method_23317(), e.method_23318(), e.method_23321()))
                .filter(predicate).toList();
    }

    public List<class_1657> method_18456() {
        return entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_18456().stream()
                .filter(player -> maxDistance < 0 || player.method_5739(entity) < maxDistance)
                .min(Comparator.comparingDouble(player -> player.method_5739(entity))).orElse(null);
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public void tick() {
        new ArrayList<>(entities).forEach(class_1297::method_5773);
        entities.removeIf(class_1297::isRemoved);
    }
}
