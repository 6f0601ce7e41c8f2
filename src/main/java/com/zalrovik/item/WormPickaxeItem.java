package com.zalrovik.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

/**
 * The Zalrovik Pickaxe.
 * Has a durability of 500 and loses 1 durability when breaking a block.
 */
public class WormPickaxeItem extends class_1792 {

    // Mining speed for blocks matched by the tool rule
    private static final float BASE_MINING_SPEED = 12.0f;

    /**
     * These calls run on the caller's settings before the superclass sees them, so every instance
     * gets 500 durability and this tool component.
     */
    public WormPickaxeItem(class_1792.class_1793 settings) {
        // Set durability to 500 and add tool component for pickaxe mechanics
        super(settings
            .method_7895(500)
            .method_57349(class_9334.field_50077, createToolComponent())
        );
    }

    /**
     * Creates the tool component that defines mining behavior.
     */
    private static class_9424 createToolComponent() {
        // Only blocks in the one listed tag mine at 12.0. Every other block uses the 1.0 default.
        return new class_9424(
            List.of(
                // Fast mining for blocks in this tag
                class_9424.class_9425.method_58428(class_3481.field_33715, BASE_MINING_SPEED)
            ),
            1.0f, // default mining speed for other blocks
            1 // damage per block broken
        );
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Damage is applied only on the server side, so durability drops once per break. Blocks
        // whose value here is 0.0 cost nothing.
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0f) {
            // Lose 1 durability when breaking a block that isn't instantly broken
            stack.method_7970(1, miner, class_1309.method_56079(class_1268.field_5808));
        }
        // Returns true for every break, including ones that skipped the damage.
        return true;
    }
}
