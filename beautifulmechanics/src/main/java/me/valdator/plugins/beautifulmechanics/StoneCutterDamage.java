/*
 * On each run, damages and lifts every living entity in the given worlds whose position, lowered
 * by 0.4 blocks, falls inside a stonecutter.
 */
package me.valdator.plugins.beautifulmechanics;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.scheduler.BukkitRunnable;

public class StoneCutterDamage extends BukkitRunnable {

    List<World> worlds;

    public StoneCutterDamage(List<World> allowedWorlds) {
        this.worlds = allowedWorlds;
    }

    @Override
    public void run() {
        for(World world : worlds) {
            for(LivingEntity e : world.getLivingEntities()) {
                // Entities standing on a stonecutter get hurt and bounced upwards
                if(e.getLocation().subtract(0, 0.4, 0).getBlock().getType().equals(Material.STONECUTTER)){
                    e.damage(1.0);
                    // Y is set to 2 before scaling, so x and z shrink to a fifth and y becomes
                    // 0.4, as when (0.5, -0.1, 0) becomes (0.1, 0.4, 0).
                    e.setVelocity(e.getVelocity().setY(2).multiply(0.2));
                }
            }
        }
    }
}
