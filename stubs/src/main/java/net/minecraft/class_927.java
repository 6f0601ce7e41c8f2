// Stand-in for Minecraft's MobEntityRenderer (1.21.1), for running the mod without the game.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> {
    protected final M model;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    /** The stand-in's mobs never walk and always look straight ahead. */
    public void render(T entity, float tickDelta, class_4587 matrices, class_4588 vertices, int light) {
        model.method_2819(entity, 0.0f, 0.0f, entity.field_6012 + tickDelta, 0.0f, 0.0f);
        model.method_2828(matrices, vertices, light, 0, -1);
    }
}
