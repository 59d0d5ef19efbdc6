/*
 * Builds a list of the server's worlds without those named in worlds.whitelist. It then starts up
 * to two repeating tasks, each switched on by its own config flag, and both read that same list on
 * every run.
 */
package me.valdator.plugins.beautifulmechanics;

import java.util.List;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Beautifulmechanics extends JavaPlugin {
    FileConfiguration config;
    List<World> allowedWorlds;

    @Override
    public void onEnable() {
        this.config = getConfig();

        // Worlds named in worlds.whitelist are left out of the mechanics
        this.allowedWorlds = getServer().getWorlds();
        // Each listed name removes at most one world, and names that match no world change
        // nothing.
        for(String worldName : config.getStringList("worlds.whitelist")) {
            for(World world : allowedWorlds){
                if(worldName.equals(world.getName())) {
                    allowedWorlds.remove(world);
                    break;
                }
            }
        }
        if(config.getBoolean("allowStoneCutterDamage")){
            // The timer waits 1 tick and then repeats every 10 ticks.
            new StoneCutterDamage(allowedWorlds).runTaskTimer(this, 1, 10);
        }
        if(config.getBoolean("lightInHand")){
            new LightInHand(allowedWorlds).runTaskTimer(this, 1, 10);
        }
    }

    @Override
    public void onDisable() {

    }
}
