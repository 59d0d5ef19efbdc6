package me.valdator.plugins.vanisk;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

// Hides players from other players, for the plugin that asks
public class Hider {

    // BLACKLIST: every player is seen until toggled off
    public enum Policy {
        BLACKLIST
    }

    private final Plugin plugin;

    public Hider(Plugin plugin, Policy policy) {
        this.plugin = plugin;
    }

    public void toggleEntityOff(Player observer, Player target) {
        // Hides are kept per plugin in Bukkit, so only a show from this same plugin undoes this
        // hide.
        observer.hidePlayer(plugin, target);
    }

    public void toggleEntityOn(Player observer, Player target) {
        observer.showPlayer(plugin, target);
    }
}
