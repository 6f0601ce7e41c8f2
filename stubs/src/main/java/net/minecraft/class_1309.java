// Stand-in for Minecraft's LivingEntity (1.21.1), for running the mod without the game.
package net.minecraft;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    private float health;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 attributes = FabricDefaultAttributeRegistry.get(type);
        if (attributes == null) {
            throw new IllegalStateException("No default attributes registered for " + type);
        }
        this.health = (float) attributes.getValue(class_5134.field_23716);
    }

    public static class_1304 method_56079(class_1268 hand) {
        // Every hand gives the same slot in this stub; Minecraft returns the off-hand slot for the
        // off hand.
        return class_1304.field_6173;
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) {
            return false;
        }
        // Damage is taken in full here; Minecraft first applies armor and a cooldown after each
        // hit.
        health = Math.max(0, health - amount);
        if (health == 0) {
            method_16077(source, source.getAttacker() instanceof class_1657);
            discard();
        }
        return true;
    }

    /** No loot tables here: a mob drops only what its own code adds. */
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        tickNewAi();
        fall();
    }

    protected void tickNewAi() {
    }

    private void fall() {
        double startY = method_23318();
        double velocityY = getVelocity().y;
        double newY = startY + velocityY;
        velocityY = (velocityY - 0.08) * 0.98;
        if (!field_5960) {
            for (int blockY = (int) Math.floor(startY) - 1; blockY >= newY - 1; blockY--) {
                class_2338 pos = new class_2338(method_31477(), blockY, method_31479());
                if (method_37908().method_8320(pos).method_51367()) {
                    newY = blockY + 1;
                    velocityY = 0;
                    break;
                }
            }
        }
        method_5814(method_23317(), newY, method_23321());
        method_18799(new class_243(getVelocity().field_1352, velocityY, getVelocity().field_1350));
    }
}
