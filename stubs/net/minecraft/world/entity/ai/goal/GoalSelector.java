// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();
    final Set<Goal> running = new LinkedHashSet<>();
    final Map<Goal.Flag, Goal> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { goals.put(goal, priority); }
    public void m_25363_(Goal goal) { if (running.contains(goal)) stop(goal); goals.remove(goal); }
    public void tick() {
        new ArrayList<>(running).stream().filter(goal -> !goal.m_8045_()).forEach(this::stop);
        goals.entrySet().stream().sorted(Map.Entry.comparingByValue()).toList().forEach(entry -> {
            Goal goal = entry.getKey();
            // A flag's holder gives way only to a lower priority number; Minecraft also asks
            // whether the holder is interruptable.
            if (running.contains(goal) || goal.flags.stream().anyMatch(f -> locked.containsKey(f) && goals.get(locked.get(f)) <= entry.getValue()) || !goal.m_8036_()) return;
            goal.flags.forEach(f -> { if (locked.containsKey(f)) stop(locked.get(f)); locked.put(f, goal); });
            running.add(goal);
            goal.m_8056_();
        });
        new ArrayList<>(running).forEach(Goal::m_8037_);
    }
    void stop(Goal goal) { running.remove(goal); locked.values().removeIf(g -> g == goal); goal.m_8041_(); }
}
