// Stand-in for the Bukkit API, not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().schedule(this, delay, period);
    }

    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().schedule(this, delay, 0);
    }
}
