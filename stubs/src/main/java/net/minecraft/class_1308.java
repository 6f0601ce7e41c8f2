// Stand-in for Minecraft's MobEntity (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408();

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23717, 16.0);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    @Override
    protected void tickNewAi() {
        // Only goals tick here; Minecraft also ticks navigation and the move and look controls.
        field_6201.tick();
    }
}
