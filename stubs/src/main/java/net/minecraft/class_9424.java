// Stand-in for Minecraft's ToolComponent (1.21.1), for running the mod without the game.
package net.minecraft;

import java.util.List;

/**
 * Rules hold only a tag and a speed, with no correct-for-drops flag.
 */
public record class_9424(List<class_9425> rules, float defaultMiningSpeed, int damagePerBlock) {
    public float getSpeed(class_2680 state) {
        return rules.stream().filter(rule -> state.isIn(rule.blocks())).findFirst()
                .map(class_9425::speed).orElse(defaultMiningSpeed);
    }

    public record class_9425(class_6862<class_2680> blocks, float speed) {
        public static class_9425 method_58428(class_6862<class_2680> blocks, float speed) {
            return new class_9425(blocks, speed);
        }
    }
}
