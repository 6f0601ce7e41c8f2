package com.zalrovik.spawn;

import com.zalrovik.ZalrovikMod;
import com.zalrovik.entity.ZalrovikEntity;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_6908;

public class ZalrovikSpawnManager {

    private static final int MAX_WORMS_PER_PLAYER = 8;
    /**
     * At 20 ticks per second, 200 ticks gives the 10 seconds.
     */
    private static final int SPAWN_CHECK_INTERVAL = 200; // Check every 10 seconds
    private static final int MIN_SPAWN_DISTANCE = 24;
    private static final int MAX_SPAWN_DISTANCE = 64;

    /**
     * Static, so one counter is kept for the whole process rather than per world instance.
     */
    private static int tickCounter = 0;

    public static void tick(class_3218 world) {
        // Only spawn in the overworld, and only if the dimension type flag is set
        if (!world.method_8597().comp_645() || world.method_27983() != class_1937.field_25179) {
            return;
        }

        // Only the overworld reaches this point, because other worlds return above before the
        // counter moves.
        tickCounter++;
        if (tickCounter < SPAWN_CHECK_INTERVAL) {
            return;
        }
        tickCounter = 0;

        trySpawnWorms(world);
    }

    private static void trySpawnWorms(class_3218 world) {
        // Get all players in the world
        List<? extends class_1657> players = world.method_18456();
        if (players.isEmpty()) {
            return;
        }

        for (class_1657 player : players) {
            // Count existing worms near this player
            int nearbyWorms = world.method_8390(
                ZalrovikEntity.class,
                player.method_5829().method_1014(MAX_SPAWN_DISTANCE),
                e -> true
            ).size();

            if (nearbyWorms >= MAX_WORMS_PER_PLAYER) {
                continue;
            }

            // 1/3 chance to spawn a worm for this player
            if (world.field_9229.method_43048(3) != 0) {
                continue;
            }

            // Try to find a valid spawn location
            trySpawnWormNearPlayer(world, player);
        }
    }

    private static void trySpawnWormNearPlayer(class_3218 world, class_1657 player) {
        // Try several times to find a valid spawn spot
        for (int attempt = 0; attempt < 5; attempt++) {
            // Random position within spawn range
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            // Distance is uniform in [24, 64). A roll of 0.5 gives 24 + 0.5 * 40 = 44 blocks.
            double distance = MIN_SPAWN_DISTANCE + world.field_9229.method_43058() * (MAX_SPAWN_DISTANCE - MIN_SPAWN_DISTANCE);

            // The int cast truncates toward zero, so -23.7 becomes -23.
            int x = player.method_31477() + (int)(Math.cos(angle) * distance);
            int z = player.method_31479() + (int)(Math.sin(angle) * distance);

            // Get the surface Y level
            int y = world.method_8624(class_2902.class_2903.field_13203, x, z);

            class_2338 spawnPos = new class_2338(x, y, z);
            class_2338 belowPos = spawnPos.method_10074();

            // Check biome
            if (!isValidBiome(world, spawnPos)) {
                continue;
            }

            // Check ground block
            class_2680 groundState = world.method_8320(belowPos);
            if (!groundState.method_26212(world, belowPos)) {
                continue;
            }

            // Check if spawn position is air
            class_2680 spawnState = world.method_8320(spawnPos);
            if (!spawnState.method_26215()) {
                continue;
            }

            // Don't spawn during the day
            if (!world.method_23886()) {
                continue;
            }

            // Spawn the worm!
            ZalrovikEntity worm = ZalrovikMod.ZALROVIK.method_5883(world);
            // A null entity just moves on to the next attempt.
            if (worm != null) {
                worm.method_5808(x + 0.5, y, z + 0.5, world.field_9229.method_43057() * 360f, 0);
                world.method_8649(worm);
                // At most one worm per player per check.
                return; // Successfully spawned
            }
        }
    }

    private static boolean isValidBiome(class_3218 world, class_2338 pos) {
        var biomeEntry = world.method_23753(pos);

        // Biomes in any of these tags are valid
        if (biomeEntry.method_40220(class_6908.field_36517) ||
            biomeEntry.method_40220(class_6908.field_36516) ||
            biomeEntry.method_40220(class_6908.field_37392) ||
            biomeEntry.method_40220(class_6908.field_36515) ||
            biomeEntry.method_40220(class_6908.field_36513)) {
            return true;
        }

        // Simpler check using biome key strings
        String biomeName = biomeEntry.method_40230()
            .map(k -> k.method_29177().method_12832())
            .orElse("");

        // Plains biomes
        if (biomeName.contains("plains")) return true;
        // Desert biomes
        if (biomeName.contains("desert")) return true;
        // Meadow biomes
        if (biomeName.contains("meadow")) return true;
        // Swamp biomes
        if (biomeName.contains("swamp")) return true;

        return false;
    }
}
