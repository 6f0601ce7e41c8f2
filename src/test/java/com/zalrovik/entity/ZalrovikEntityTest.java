/*
 * Drives one worm in a seeded flat plains world by ticking the world, and checks its random
 * burrow, being scared into a burrow by a hit, reacting when the block above it is broken, dying
 * and dropping hide, loading from NBT saved mid-dig, and where it may spawn naturally. Mods load
 * once for the class. Each test builds a new world and places a worm at (4.5, 64, 4.5), on top of
 * the grass layer at y 63.
 */
package com.zalrovik.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovik.ZalrovikMod;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1282;
import net.minecraft.class_1317;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZalrovikEntityTest {
    private class_3218 world;
    private ZalrovikEntity worm;

    @BeforeAll
    static void load() throws Exception {
        Launcher.loadMods();
    }

    @BeforeEach
    void placeWorm() {
        world = Launcher.flatWorld(class_1937.field_25179, true, "plains", 16, 3);
        worm = ZalrovikMod.ZALROVIK.method_5883(world);
        worm.method_5808(4.5, 64, 4.5, 0, 0);
        world.method_8649(worm);
    }

    @Test
    void randomBurrowSinksTravelsAndComesBackUp() {
        // Waits up to 6000 ticks for a burrow to start; tickUntil fails the test if none has.
        tickUntil(true, 6000);
        double startX = worm.method_23317();
        double startZ = worm.method_23321();
        double deepest = 0;
        // Tracks the deepest currentDepth over the whole dig, which must reach 0.6 and go no
        // deeper.
        while (worm.isDigging()) {
            world.tick();
            deepest = Math.max(deepest, worm.currentDepth);
        }
        assertEquals(0.6, deepest, 1e-9);
        // Coming up more than one block, measured on x and z, from where it went down shows that
        // it travelled underground.
        assertTrue(Math.hypot(worm.method_23317() - startX, worm.method_23321() - startZ) > 1);
        assertEquals(64.0, worm.method_23318());
        assertFalse(worm.field_5960);
    }

    @Test
    void aHitScaresItIntoAFullScaredBurrowAfterFiftyTicks() {
        // The hit must be accepted (true) and make the worm scared at once, yet digging must hold
        // off for 50 ticks.
        assertTrue(worm.method_5643(new class_1282(null), 1));
        assertTrue(worm.isScared());
        for (int tick = 0; tick < 50; tick++) {
            world.tick();
            assertFalse(worm.isDigging());
        }
        // A limit of 1 means the burrow must start on exactly the 51st tick after the hit.
        tickUntil(true, 1);
        double deepest = 0;
        while (worm.isDigging()) {
            world.tick();
            deepest = Math.max(deepest, worm.currentDepth);
        }
        assertEquals(0.6, deepest, 1e-9);
        assertFalse(worm.isScared());
    }

    @Test
    void breakingTheBlockAboveADiggingWormPutsItOnTheNewTop() {
        // West and north of 0, the column under the worm is not the one that truncating its
        // coordinates names.
        worm.method_5808(-3.5, 64, -3.5, 0, 0);
        tickUntil(true, 6000);
        // Waits until the worm is more than 0.15 deep, partway to its 0.6 bottom.
        while (worm.currentDepth <= 0.15) {
            world.tick();
        }
        // method_31477 floors, so x -3.5 gives column -4, the one under the worm; this removes the
        // grass at y 63 there.
        world.setBlockState(new class_2338(worm.method_31477(), 63, worm.method_31479()), class_2680.AIR);
        // One tick later the worm has stopped digging and stands on the new top at y 63, and it
        // stays there on the next tick.
        world.tick();
        assertFalse(worm.isDigging());
        assertEquals(63.0, worm.method_23318());
        world.tick();
        assertEquals(63.0, worm.method_23318());
    }

    @Test
    void fortyDamageKillsItAndDropsHideOneBlockUp() {
        // With 40 health, 39 damage leaves it alive with no item entities; the next point of
        // damage removes it.
        worm.method_5643(new class_1282(null), 39);
        assertFalse(worm.isRemoved());
        assertTrue(drops().isEmpty());

        worm.method_5643(new class_1282(null), 1);
        assertTrue(worm.isRemoved());
        class_1542 drop = drops().get(0);
        assertEquals(ZalrovikMod.WORM_HIDE, drop.method_6983().getItem());
        int count = drop.method_6983().getCount();
        // Hide drops 1 to 3 at a time, at y 65, one block above the worm's y of 64.
        assertTrue(count >= 1 && count <= 3);
        assertEquals(65.0, drop.method_23318());
    }

    @Test
    void aWormSavedMidDigLoadsOnItsSurfaceAndDigsAgain() {
        // Saves 40 ticks into a dig with the scared flag set; the copy must keep scared but not
        // digging.
        tickUntil(true, 6000);
        for (int tick = 0; tick < 40; tick++) {
            world.tick();
        }
        worm.setScared(true);
        class_2487 nbt = new class_2487();
        worm.method_5652(nbt);
        worm.discard();

        ZalrovikEntity loaded = ZalrovikMod.ZALROVIK.method_5883(world);
        // The position is copied by hand, since the base entity's NBT methods in these stubs write
        // and read nothing.
        loaded.method_5808(worm.method_23317(), worm.method_23318(), worm.method_23321(), 0, 0);
        loaded.method_5749(nbt);
        assertTrue(loaded.isScared());
        assertFalse(loaded.isDigging());
        // A worm saved underground comes back on its saved surface at y 64.
        assertEquals(64.0, loaded.savedSurfaceY);
        assertEquals(64.0, loaded.method_23318());
        worm = loaded;
        world.method_8649(worm);
        // Once added to the world, the reloaded worm must start a new burrow within 6000 ticks.
        tickUntil(true, 6000);
    }

    @Test
    void spawnsOnlyOnSolidGroundOutOfWater() {
        // The water sits on the grass at (1, 64, 1); (0, 64, 0) is on the ground and (0, 70, 0) is
        // six blocks up in the air.
        world.setBlockState(new class_2338(1, 64, 1), class_2680.WATER);
        assertTrue(canSpawn(new class_2338(0, 64, 0)));
        assertFalse(canSpawn(new class_2338(0, 70, 0)));
        assertFalse(canSpawn(new class_2338(1, 64, 1)));
    }

    /**
     * Asks whether a natural spawn is allowed at pos, using the world's own random.
     */
    private boolean canSpawn(class_2338 pos) {
        return class_1317.method_20638(ZalrovikMod.ZALROVIK, world, class_3730.NATURAL, pos, world.field_9229);
    }

    /**
     * Ticks until the digging state matches or maxTicks run out, then asserts that it matches; a
     * state that already matches costs no ticks.
     */
    private void tickUntil(boolean digging, int maxTicks) {
        for (int tick = 0; tick < maxTicks && worm.isDigging() != digging; tick++) {
            world.tick();
        }
        assertEquals(digging, worm.isDigging());
    }

    private List<class_1542> drops() {
        return world.getEntities().stream().filter(class_1542.class::isInstance).map(class_1542.class::cast).toList();
    }
}
