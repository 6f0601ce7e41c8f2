// Stand-in for Minecraft's SimpleParticleType (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_2400 implements class_2394 {
}
