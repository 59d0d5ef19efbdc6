/*
 * On each run, a player whose main hand holds a torch is shown a torch block at their own
 * position, and only that player sees it.
 */
package me.valdator.plugins.beautifulmechanics;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class LightInHand extends BukkitRunnable {
    List<World> worlds;

    public LightInHand(List<World> allowedWorlds) {
        this.worlds = allowedWorlds;
    }

    @Override
    public void run() {
        for(World world : worlds){
            for(Player p : world.getPlayers()) {
                if(p.getInventory().getItemInMainHand().getType().equals(Material.TORCH)){
                    // Only the player's client gets the block change, and the world itself stays
                    // as it was.
                    p.sendBlockChange(p.getLocation(), Material.TORCH.createBlockData());
                }
            }
        }
    }
}
