// Stand-in for the Bukkit API, not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public interface Block {
    Material getType();

    void setType(Material type);

    void setType(Material type, boolean applyPhysics);

    BlockData getBlockData();

    void setBlockData(BlockData data, boolean applyPhysics);

    Biome getBiome();

    Block getRelative(int dx, int dy, int dz);

    boolean isEmpty();

    Location getLocation();
}
