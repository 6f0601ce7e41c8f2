/*
 * Runs a server over flat worlds and checks when and where worms appear on their own. At night
 * they must appear between about 22.6 and 64 blocks from a player, on the ground surface. Each
 * case in the second test changes one thing from a working night plains world: day time, the
 * nether key, a dimension type built with false, an ocean biome, or eight worms already next to
 * the player; each such change must give no new worms.
 */
package com.zalrovik.spawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovik.ZalrovikMod;
import com.zalrovik.entity.ZalrovikEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZalrovikSpawnManagerTest {
    /**
     * Times of day passed to setTimeOfDay: 18000 counts as night and 6000 as day in these tests.
     */
    private static final long NIGHT = 18000;
    private static final long DAY = 6000;

    @BeforeAll
    static void load() throws Exception {
        Launcher.loadMods();
    }

    @Test
    void wormsSpawnNearPlayersAtNightOnTopOfTheGround() {
        // Radius 130 covers both players at x -65 and 65 with 64 blocks around each, out to -129
        // and 129.
        class_3218 world = Launcher.flatWorld(class_1937.field_25179, true, "plains", 130, 1);
        world.setTimeOfDay(NIGHT);
        List<class_1657> players = List.of(Launcher.spawnPlayer(world, -65, 0), Launcher.spawnPlayer(world, 65, 0));
        MinecraftServer server = new MinecraftServer(List.of(world));
        Set<ZalrovikEntity> seen = new HashSet<>();
        for (int tick = 0; tick < 1000; tick++) {
            server.tick();
            for (ZalrovikEntity worm : worms(world)) {
                // seen.add returns false for a worm already checked, so each worm is checked only
                // on the first tick it appears.
                if (!seen.add(worm)) {
                    continue;
                }
                // The int casts of the offset drop up to a block on each axis.
                assertTrue(players.stream().anyMatch(player -> {
                    // With the int casts the lower bound is 24 - sqrt(2), about 22.59, and the
                    // worm must fit within the band for at least one player.
                    double distance = Math.hypot(worm.method_23317() - player.method_23317(),
                            worm.method_23321() - player.method_23321());
                    return distance > 24 - Math.sqrt(2) && distance < 64;
                }));
                // method_31477 and method_31479 floor x and z, giving the block the worm's feet
                // are in.
                class_2338 pos = new class_2338(worm.method_31477(), (int) worm.method_23318(), worm.method_31479());
                // The y must equal world.method_8624 for its column, the same ground height
                // spawnPlayer stands players on.
                assertEquals(world.method_8624(class_2902.class_2903.field_13203, pos.x(), pos.z()), worm.method_23318());
                assertTrue(world.method_8320(pos).method_26215());
            }
        }
        // At least one worm must appear in 1000 ticks, or the checks above would pass on nothing.
        assertFalse(seen.isEmpty());
    }

    @Test
    void noWormsByDayOutsideTheNaturalOverworldOrValidBiomesOrPastEightPerPlayer() {
        class_5321<class_1937> nether = new class_5321<>(class_2960.method_60655("minecraft", "the_nether"));
        // The one working case: night in a plains overworld with the flag true must spawn at least
        // one worm.
        assertTrue(spawned(Launcher.flatWorld(class_1937.field_25179, true, "plains", 80, 2), NIGHT, 0) > 0);
        assertEquals(0, spawned(Launcher.flatWorld(class_1937.field_25179, true, "plains", 80, 2), DAY, 0));
        assertEquals(0, spawned(Launcher.flatWorld(nether, true, "plains", 80, 2), NIGHT, 0));
        assertEquals(0, spawned(Launcher.flatWorld(class_1937.field_25179, false, "plains", 80, 2), NIGHT, 0));
        assertEquals(0, spawned(Launcher.flatWorld(class_1937.field_25179, true, "ocean", 80, 2), NIGHT, 0));
        // With eight worms already next to the player, none are added and the count stays 8.
        assertEquals(8, spawned(Launcher.flatWorld(class_1937.field_25179, true, "plains", 80, 2), NIGHT, 8));
    }

    /** Ticks a server on the world for 1000 ticks with one player and the worms given near it. */
    private static int spawned(class_3218 world, long timeOfDay, int wormsNearPlayer) {
        world.setTimeOfDay(timeOfDay);
        Launcher.spawnPlayer(world, 0, 0);
        for (int i = 0; i < wormsNearPlayer; i++) {
            ZalrovikEntity worm = ZalrovikMod.ZALROVIK.method_5883(world);
            // Places them from x 4.5 to 11.5 at z 4.5, so the farthest is about 11.7 blocks from
            // the player at (0.5, 0.5).
            worm.method_5808(4.5 + i, 64, 4.5, 0, 0);
            world.method_8649(worm);
        }
        MinecraftServer server = new MinecraftServer(List.of(world));
        for (int tick = 0; tick < 1000; tick++) {
            server.tick();
        }
        // Counts every worm, the placed ones included.
        return worms(world).size();
    }

    private static List<ZalrovikEntity> worms(class_3218 world) {
        return world.getEntities().stream().filter(ZalrovikEntity.class::isInstance).map(ZalrovikEntity.class::cast).toList();
    }
}
