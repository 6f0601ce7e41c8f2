// Stand-in for Minecraft's EntityModelLayer (1.21.1), for running the mod without the game.
package net.minecraft;

public record class_5601(class_2960 id, String name) {
    @Override
    public String toString() {
        return id + "#" + name;
    }
}
