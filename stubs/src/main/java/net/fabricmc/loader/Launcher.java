// Stand-in for Fabric Loader and the game starting the mod: it runs the entrypoints of
// fabric.mod.json, ticks a flat night overworld with one player, builds the item tabs and renders
// every worm once, printing what a player would see.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_927;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1200;
        loadMods();
        System.out.println("Entity types registered: " + class_7923.field_41177.getIds());
        System.out.println("Items registered: " + class_7923.field_41178.getIds());
        for (class_5321<class_1761> tab : List.of(class_7706.field_40205, class_7706.field_41062, class_7706.field_41060)) {
            System.out.println("Tab " + tab.method_29177() + " gains: " + buildTab(tab).stream()
                    .map(Launcher::describe).collect(Collectors.joining(", ")));
        }

        class_3218 world = flatWorld(class_1937.field_25179, true, "plains", 96, 7);
        world.setTimeOfDay(18000);
        class_1657 player = spawnPlayer(world, 0, 0);
        System.out.printf("Night in a flat plains overworld, one player at (%.1f, %.1f, %.1f); %d ticks%n",
                player.method_23317(), player.method_23318(), player.method_23321(), ticks);
        MinecraftServer server = new MinecraftServer(List.of(world));
        for (int tick = 1; tick <= ticks; tick++) {
            server.tick();
            if (tick % 200 == 0) {
                List<class_1297> modEntities = modEntities(world);
                System.out.println("Tick " + tick + ": " + modEntities.size() + " of the mod's entities");
                for (class_1297 entity : modEntities) {
                    class_2487 nbt = new class_2487();
                    entity.method_5652(nbt);
                    System.out.printf("  %s at (%.2f, %.2f, %.2f) yaw %.0f %s%n", class_7923.field_41177.getId(entity.getType()),
                            entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.getYaw(), nbt);
                }
            }
        }
        modEntities(world).forEach(Launcher::render);
    }

    /** Runs every main, then every client entrypoint of fabric.mod.json, once per process. */
    public static synchronized void loadMods() throws ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Client entrypoints also run here, in the same process after the main ones, whereas
        // Fabric Loader never runs them on a dedicated server.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Each entry must be a plain class name with a no-argument constructor; Fabric Loader also
        // accepts objects naming an adapter and value, on which getAsString throws here.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static List<class_1799> buildTab(class_5321<class_1761> tab) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }

    private static String describe(class_1799 stack) {
        String id = String.valueOf(class_7923.field_41178.getId(stack.getItem()));
        return stack.getItem() instanceof class_1826 egg
                ? String.format("%s (colours %06X / %06X)", id, egg.getColor(0), egg.getColor(1)) : id;
    }

    /** A world of stone, dirt and grass on top (at y 61 to 63) from -radius to radius on x and z. */
    public static class_3218 flatWorld(class_5321<class_1937> key, boolean natural, String biome, int radius, long seed) {
        class_6880<class_1959> biomeEntry =
                new class_6880<>(new class_5321<>(class_2960.method_60655("minecraft", biome)), Set.of());
        class_3218 world = new class_3218(key, new class_2874(natural), biomeEntry, seed);
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                world.setBlockState(new class_2338(x, 61, z), class_2680.STONE);
                world.setBlockState(new class_2338(x, 62, z), class_2680.DIRT);
                world.setBlockState(new class_2338(x, 63, z), class_2680.GRASS_BLOCK);
            }
        }
        return world;
    }

    public static class_1657 spawnPlayer(class_1937 world, int x, int z) {
        class_1657 player = class_1299.PLAYER.method_5883(world);
        player.method_5808(x + 0.5, world.method_8624(class_2902.class_2903.field_13203, x, z), z + 0.5, 0, 0);
        world.method_8649(player);
        return player;
    }

    private static List<class_1297> modEntities(class_1937 world) {
        return world.getEntities().stream()
                .filter(entity -> class_7923.field_41177.getId(entity.getType()) != null).toList();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render(class_1297 entity) {
        class_5617 factory = EntityRendererRegistry.get(entity.getType());
        if (factory == null) {
            return;
        }
        class_897 renderer = factory.create(new class_5617.class_5618());
        List<float[]> vertices = new ArrayList<>();
        ((class_927) renderer).render((class_1308) entity, 0.0f, new class_4587(), (x, y, z) -> {
            vertices.add(new float[] {x, y, z});
            return null;
        }, 0xF000F0);
        System.out.printf("Rendered %s with %s: %d vertices (%d cuboids), x %s, y %s, z %s%n",
                class_7923.field_41177.getId(entity.getType()), renderer.method_3931(entity), vertices.size(),
                vertices.size() / 8, range(vertices, 0), range(vertices, 1), range(vertices, 2));
    }

    private static String range(List<float[]> vertices, int axis) {
        double min = vertices.stream().mapToDouble(v -> v[axis]).min().orElse(0);
        double max = vertices.stream().mapToDouble(v -> v[axis]).max().orElse(0);
        return String.format("%.2f..%.2f", min, max);
    }
}
