// Stand-in for Minecraft's ModelPart (1.21.1), for running the mod without the game.
// Rendering hands the corners of each cuboid, moved by the pivots and scaled, to the vertex
// consumer; there is no rotation, texture or GL here.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Rendering ignores the matrix stack, light, overlay, color and field_3654 and field_3675, and
 * emits bare cuboid corners; Minecraft's ModelPart rotates parts and skips hidden ones.
 */
public class class_630 {
    public float field_3654;
    public float field_3675;
    public float pivotX;
    public float field_3656;
    public float pivotZ;
    public float xScale = 1.0f;
    public float field_37939 = 1.0f;
    public float zScale = 1.0f;
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        render(vertices, 0, 0, 0, 1, 1, 1);
    }

    private void render(class_4588 vertices, float x, float y, float z, float scaleX, float scaleY, float scaleZ) {
        x += scaleX * pivotX;
        y += scaleY * field_3656;
        z += scaleZ * pivotZ;
        scaleX *= xScale;
        scaleY *= field_37939;
        scaleZ *= zScale;
        for (float[] c : cuboids) {
            for (int corner = 0; corner < 8; corner++) {
                vertices.vertex(x + scaleX * (c[0] + (corner & 1) * c[3]),
                        y + scaleY * (c[1] + (corner >> 1 & 1) * c[4]),
                        z + scaleZ * (c[2] + (corner >> 2 & 1) * c[5]));
            }
        }
        for (class_630 child : children.values()) {
            child.render(vertices, x, y, z, scaleX, scaleY, scaleZ);
        }
    }
}
