/*
 * Runs the mod's entrypoints once and checks the result: the entity type and three items are in
 * the registries under the zalrovik namespace, each of three creative tab keys receives exactly
 * one of the items, and a newly created worm starts with 40 health.
 */
package com.zalrovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ZalrovikModTest {
    @Test
    void theModLoads() throws Exception {
        Launcher.loadMods();

        // assertSame, because the registry must hand back the very objects the mod keeps in its
        // static fields.
        assertSame(ZalrovikMod.ZALROVIK, class_7923.field_41177.get(class_2960.method_60655("zalrovik", "zalrovik")));
        assertSame(ZalrovikMod.ZALROVIK_SPAWN_EGG, class_7923.field_41178.get(class_2960.method_60655("zalrovik", "zalrovik_spawn_egg")));
        assertSame(ZalrovikMod.WORM_HIDE, class_7923.field_41178.get(class_2960.method_60655("zalrovik", "worm_hide")));
        assertSame(ZalrovikMod.WORM_PICKAXE, class_7923.field_41178.get(class_2960.method_60655("zalrovik", "worm_pickaxe")));

        assertEquals(List.of(ZalrovikMod.ZALROVIK_SPAWN_EGG), tab(class_7706.field_40205));
        assertEquals(List.of(ZalrovikMod.WORM_HIDE), tab(class_7706.field_41062));
        assertEquals(List.of(ZalrovikMod.WORM_PICKAXE), tab(class_7706.field_41060));

        // The world is only passed to the entity's constructor and the worm is never added to it,
        // so this is its starting health.
        var world = Launcher.flatWorld(class_1937.field_25179, true, "plains", 4, 1);
        assertEquals(40.0f, ZalrovikMod.ZALROVIK.method_5883(world).getHealth());
    }

    /**
     * Turns the stacks the tab's listeners add into their items, so a tab compares with a plain
     * list of items.
     */
    private static List<class_1792> tab(class_5321<class_1761> key) {
        return Launcher.buildTab(key).stream().map(class_1799::getItem).toList();
    }
}
