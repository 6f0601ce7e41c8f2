// Stand-in for Minecraft's SoundEvent (1.21.1), for running the mod without the game.
package net.minecraft;

public class class_3414 {
}
