// Stand-in for Minecraft's MinecraftServer (1.21.1), for running the mod without the game.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

/**
 * A tick only ticks each world, then fires Fabric's end event.
 */
public class MinecraftServer {
    private final List<class_3218> worlds;

    public MinecraftServer(List<class_3218> worlds) {
        this.worlds = worlds;
    }

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public void tick() {
        worlds.forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
