// Stand-in for Minecraft's ItemStack (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getDamage() {
        return damage;
    }

    public int getMaxDamage() {
        return item.maxDamage;
    }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.maxDamage > 0) {
            damage += amount;
            if (damage >= item.maxDamage) {
                // The whole stack is emptied here; Minecraft removes only one item when it breaks.
                count = 0;
            }
        }
    }

    public float getMiningSpeedMultiplier(class_2680 state) {
        class_9424 tool = (class_9424) item.components.get(class_9334.field_50077);
        return tool == null ? 1.0f : tool.getSpeed(state);
    }
}
