/*
 * Sets up the plugin on enable. It reads the world whitelist from the config and attaches the
 * three block populators to every loaded world whose name matches an entry, ignoring case. It then
 * registers the chunk listener with the same list.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class WorldBeautifier2 extends JavaPlugin {

    @Override
    public void onEnable() {

        // fetch whitelist worlds
        saveDefaultConfig();
        FileConfiguration config = getConfig();
        // A missing key yields an empty list, so no world gets populators and the listener matches
        // nothing.
        List<String> whitelistWorlds = config.getStringList("worlds.whitelist");

        // Message
        System.out.println("WorldBeautifier activated in: ");

        // add populators to worlds
        for(World world: getServer().getWorlds()){

            for(String whitelisted: whitelistWorlds) {

                // Only worlds already loaded at enable time are checked; worlds loaded later get
                // no populators.
                if(world.getName().equalsIgnoreCase(whitelisted)){
                    System.out.println(" -> " +  world.getName() + "\n");
                    world.getPopulators().add(new FloraBeautifier());
                    world.getPopulators().add(new CaveSpikes());
                    world.getPopulators().add(new CaveFlora());
                }

            }

        }

        // Set Events up
        Bukkit.getServer().getPluginManager().registerEvents(new CustomChunkPopulator(this, whitelistWorlds), this);

    }


}
