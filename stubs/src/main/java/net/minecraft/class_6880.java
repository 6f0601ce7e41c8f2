// Stand-in for Minecraft's RegistryEntry (1.21.1), for running the mod without the game.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public class class_6880<T> {
    private final class_5321<T> key;
    private final Set<class_6862<T>> tags;

    public class_6880(class_5321<T> key, Set<class_6862<T>> tags) {
        this.key = key;
        this.tags = tags;
    }

    public boolean method_40220(class_6862<T> tag) {
        return tags.contains(tag);
    }

    public Optional<class_5321<T>> method_40230() {
        return Optional.ofNullable(key);
    }
}
