/*
 * Checks the worm pickaxe's durability of 500 and its mining speed of 12 on stone against 1 on
 * dirt, and that mining wears it down only on a hard block in a server world, until the last point
 * breaks it. A plain class_1937 over the same biome serves as the client-side world, where mining
 * must cost nothing. A second test checks that the spawn egg puts a worm centred on top of the
 * block it is used on.
 */
package com.zalrovik.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalrovik.ZalrovikMod;
import com.zalrovik.entity.ZalrovikEntity;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WormPickaxeItemTest {
    /**
     * Every mine call uses this position, on the grass layer at y 63.
     */
    private static final class_2338 POS = new class_2338(0, 63, 0);

    @BeforeAll
    static void load() throws Exception {
        Launcher.loadMods();
    }

    @Test
    void minesPickaxeBlocksFastAndWearsOutOnlyOnHardBlocksOnTheServer() {
        class_3218 world = Launcher.flatWorld(class_1937.field_25179, true, "plains", 2, 4);
        class_1657 player = Launcher.spawnPlayer(world, 0, 0);
        // A plain class_1937 rather than a server world, with the biome found at POS.
        class_1937 clientWorld = new class_1937(class_1937.field_25179, new class_2874(true), world.method_23753(POS), true, 4);
        class_1799 stack = new class_1799(ZalrovikMod.WORM_PICKAXE, 1);
        assertEquals(500, stack.getMaxDamage());
        assertEquals(12.0f, stack.getMiningSpeedMultiplier(class_2680.STONE));
        assertEquals(1.0f, stack.getMiningSpeedMultiplier(class_2680.DIRT));

        // Stone on the server costs 1; short grass, and then stone in the client world, both
        // return true but leave the damage at 1.
        assertTrue(mine(stack, world, class_2680.STONE, player));
        assertEquals(1, stack.getDamage());
        assertTrue(mine(stack, world, class_2680.SHORT_GRASS, player));
        assertTrue(mine(stack, clientWorld, class_2680.STONE, player));
        assertEquals(1, stack.getDamage());

        // Mines until the damage reaches 499, one short of the 500 maximum; the next stone breaks
        // it and takes the count from 1 to 0.
        while (stack.getDamage() < 499) {
            mine(stack, world, class_2680.STONE, player);
        }
        assertEquals(1, stack.getCount());
        mine(stack, world, class_2680.STONE, player);
        assertEquals(0, stack.getCount());
    }

    @Test
    void spawnEggSpawnsAWormOnTheBlockUsed() {
        class_3218 world = Launcher.flatWorld(class_1937.field_25179, true, "plains", 2, 4);
        // Using the egg on block (1, 63, 1) must spawn the worm centred on it and one block up, at
        // (1.5, 64.0, 1.5).
        var worm = ((class_1826) ZalrovikMod.ZALROVIK_SPAWN_EGG).useOnBlock(world, new class_2338(1, 63, 1));
        assertInstanceOf(ZalrovikEntity.class, worm);
        assertTrue(world.getEntities().contains(worm));
        assertEquals(1.5, worm.method_23317());
        assertEquals(64.0, worm.method_23318());
        assertEquals(1.5, worm.method_23321());
    }

    private static boolean mine(class_1799 stack, class_1937 world, class_2680 state, class_1657 player) {
        return stack.getItem().method_7879(stack, world, state, POS, player);
    }
}
