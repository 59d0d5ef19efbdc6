/*
 * Starts a Skript addon, loads its effect classes and keeps one static Hider, created in onEnable,
 * that setVisibility uses to hide or show a target player to an observer.
 */
package me.valdator.plugins.vanisk;

import ch.njol.skript.Skript;
import ch.njol.skript.SkriptAddon;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Vanisk extends JavaPlugin {

    private static Vanisk instance;
    private static Hider hider;
    SkriptAddon addon;

    // Toggle hide/show player
    public static void setVisibility(Player observer, Player target, Boolean visible) {
        if (visible) {
            hider.toggleEntityOn(observer, target);
        } else {
            hider.toggleEntityOff(observer, target);
        }
    }

    public void onEnable() {
        instance = this;
        addon = Skript.registerAddon(this);
        hider = new Hider(getInstance(), Hider.Policy.BLACKLIST);

        // Trying to add elements
        try {
            // Loading the elements classes runs their static blocks, which register the effects
            // with Skript, so the addon must be registered first.
            addon.loadClasses("me.valdator.plugins.vanisk", "elements");
            Bukkit.getLogger().info("[Vanisk] Elements added to Skript");
        } catch (IOException e) {
            Bukkit.getLogger().info("[Vanisk] Couldnt add elements to Skript");
            e.printStackTrace();
        }
        Bukkit.getLogger().info("[Vanisk] has been enabled!");
    }

    public static Vanisk getInstance() {
        return instance;
    }

    public SkriptAddon getAddonInstance() {
        return addon;
    }

}
