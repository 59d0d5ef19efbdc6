// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Unlike Bukkit's Server interface, this class has no clock of its own: scheduled tasks run only
 * inside tick, in the order they were scheduled, and a period above 0 moves each task's due tick
 * on by that period.
 */
public class Server {
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final PluginManager pluginManager;
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    // (host)
    public Server(File pluginsFolder) {
        this.pluginManager = new PluginManager(pluginsFolder);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public Player getPlayer(String name) {
        for (World world : worlds.values()) {
            for (Player player : world.getPlayers()) {
                if (player.getName().equalsIgnoreCase(name)) return player;
            }
        }
        return null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // (host)
    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    // (host) the scheduler behind BukkitRunnable: a period of 0 runs the task once
    public void schedule(Runnable runnable, long delay, long period) {
        tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period));
    }

    // (host) advances the scheduler, running the tasks that fall due in the order they were scheduled
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due > currentTick) continue;
                task.runnable.run();
                if (task.period > 0) task.due += task.period;
                else tasks.remove(task);
            }
        }
    }

    private static final class Task {
        final Runnable runnable;
        long due;
        final long period;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}
