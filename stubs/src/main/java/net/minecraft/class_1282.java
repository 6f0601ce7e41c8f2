// Stand-in for Minecraft's DamageSource (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_1282 {
    private final class_1297 attacker;

    public class_1282(class_1297 attacker) {
        this.attacker = attacker;
    }

    public class_1297 getAttacker() {
        return attacker;
    }
}
