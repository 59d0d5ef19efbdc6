// Stand-in for the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

/**
 * sendBlockChange keeps only the data and drops the location, and hiding ignores the plugin, which
 * Bukkit tracks per plugin.
 */
public class Player extends LivingEntity {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<Player> hidden = new HashSet<>();
    private final List<BlockData> blockChanges = new ArrayList<>();

    public Player(String name, Location location) {
        super(location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void sendBlockChange(Location location, BlockData data) {
        blockChanges.add(data);
    }

    // (host) the block changes this player's client was sent, in order
    public List<BlockData> getBlockChanges() {
        return blockChanges;
    }

    public void hidePlayer(Plugin plugin, Player player) {
        hidden.add(player);
    }

    public void showPlayer(Plugin plugin, Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }
}
