// Stand-in for Minecraft's GoalSelector (1.21.1), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.stop();
            }
        }
        for (Entry entry : goals) {
            if (!entry.running && canTakeControls(entry) && entry.goal.method_6264()) {
                for (Entry other : goals) {
                    if (other.running && !Collections.disjoint(other.goal.controls, entry.goal.controls)) {
                        other.stop();
                    }
                }
                entry.running = true;
                entry.goal.method_6269();
            }
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    /**
     * Unlike Minecraft's GoalSelector, this stub never asks Goal.canStop and has no disabled
     * controls, so a running goal sharing controls always yields to one with a smaller priority
     * number.
     */
    private boolean canTakeControls(Entry entry) {
        return goals.stream().noneMatch(other -> other.running && other.priority <= entry.priority
                && !Collections.disjoint(other.goal.controls, entry.goal.controls));
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.method_6270();
        }
    }
}
