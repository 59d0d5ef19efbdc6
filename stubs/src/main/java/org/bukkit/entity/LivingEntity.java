// Stand-in for the Bukkit API, not the real server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * Here damage only lowers health, floored at 0, with no Bukkit damage event.
 */
public class LivingEntity {
    private final Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private double health = 20;

    public LivingEntity(Location location) {
        this.location = location.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public void damage(double amount) {
        health = Math.max(0, health - amount);
    }

    public double getHealth() {
        return health;
    }
}
