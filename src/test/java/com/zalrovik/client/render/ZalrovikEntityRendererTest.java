/*
 * Renders one worm through the renderer registered for the mod's entity type and records every
 * vertex it emits. The tests then check that the texture resource exists, the vertex count, how
 * digging moves the segments, and the blink of a resting worm. Vertices arrive in groups of eight
 * per cuboid, so cuboid n owns list indices 8n to 8n+7, and the constants name the cuboids the
 * tests look at.
 */
package com.zalrovik.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.zalrovik.ZalrovikMod;
import com.zalrovik.entity.ZalrovikEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZalrovikEntityRendererTest {
    private static final int BODY1 = 4;
    private static final int BODY4 = 7;
    private static final int TAIL = 8;

    private ZalrovikEntityRenderer renderer;
    private ZalrovikEntity worm;

    @BeforeEach
    void setUp() throws Exception {
        Launcher.loadMods();
        // Each test gets a new renderer and a new worm that is created but never added to the
        // world, so its age and digging flag start fresh.
        renderer = (ZalrovikEntityRenderer) EntityRendererRegistry.get(ZalrovikMod.ZALROVIK).create(new class_5617.class_5618());
        worm = ZalrovikMod.ZALROVIK.method_5883(Launcher.flatWorld(class_1937.field_25179, true, "plains", 1, 5));
    }

    @Test
    void drawsTheWholeWormWithItsTexture() {
        class_2960 texture = renderer.method_3931(worm);
        assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.method_12832()));
        // Nine cuboids of eight corners each gives 72 vertices.
        assertEquals(9 * 8, render(0).size());
    }

    @Test
    void diggingWavesTheSegmentsAndLowersTheTail() {
        worm.setDigging(true);
        // While digging, the first body cuboid's lowest point must differ between tickDelta 0 and
        // 5, so the wave moves with progress.
        assertNotEquals(minY(render(0), BODY1), minY(render(5), BODY1));
        // At this progress the tail's wave is 0, leaving its extra -1.0 against body4.
        List<float[]> vertices = render(40.0f / 3.0f);
        assertEquals(-0.5f, minY(vertices, TAIL) - minY(vertices, BODY4), 0.01f);
    }

    @Test
    void aRestingWormBlinksAtTheStartOfItsCycle() {
        // At age 0, cuboids 2 and 3 are squashed to a height of 0.1; at age 50, cuboid 2 is back
        // to its full 1.0.
        assertEquals(0.1f, height(render(0), 2), 1e-5f);
        assertEquals(0.1f, height(render(0), 3), 1e-5f);
        worm.field_6012 = 50;
        assertEquals(1.0f, height(render(0), 2), 1e-5f);
    }

    private List<float[]> render(float tickDelta) {
        List<float[]> vertices = new ArrayList<>();
        renderer.render(worm, tickDelta, new class_4587(), (x, y, z) -> {
            vertices.add(new float[] {x, y, z});
            return null;
        }, 0xF000F0);
        return vertices;
    }

    /**
     * Scans only one cuboid's eight vertices; with 72 recorded, a cuboid index of 9 or more makes
     * subList throw.
     */
    private static float minY(List<float[]> vertices, int cuboid) {
        float min = Float.MAX_VALUE;
        for (float[] vertex : vertices.subList(cuboid * 8, cuboid * 8 + 8)) {
            min = Math.min(min, vertex[1]);
        }
        return min;
    }

    /**
     * Height is max y minus min y; max starts at -Float.MAX_VALUE, not Float.MIN_VALUE, which is
     * positive, so all-negative y values still win.
     */
    private static float height(List<float[]> vertices, int cuboid) {
        float max = -Float.MAX_VALUE;
        for (float[] vertex : vertices.subList(cuboid * 8, cuboid * 8 + 8)) {
            max = Math.max(max, vertex[1]);
        }
        return max - minY(vertices, cuboid);
    }
}
