// Stand-in for Minecraft's Entity (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1297 {
    public boolean field_5960;
    public int field_6012;
    public final class_5819 field_5974;
    protected final class_2945 field_6011;
    private final class_1299<?> type;
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private class_243 velocity = class_243.field_1353;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        // Seeded from the world's random, unlike the game's unseeded random per entity.
        this.field_5974 = class_5819.create(world.field_9229.nextLong());
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
    }

    public float getYaw() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public class_243 getVelocity() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public class_238 method_5829() {
        double halfWidth = type.width / 2.0;
        return new class_238(x - halfWidth, y, z - halfWidth, x + halfWidth, y + type.height, z + halfWidth);
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** No sound device here. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /**
     * Only counts age here; the game's tick also handles fire, fluids and portals.
     */
    public void method_5773() {
        field_6012++;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Only sets a flag, whereas in the game discarding also takes the entity out of its world.
     */
    public void discard() {
        removed = true;
    }
}
