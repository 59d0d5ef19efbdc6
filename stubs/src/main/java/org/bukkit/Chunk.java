// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import org.bukkit.block.Block;

public class Chunk {
    private final World world;
    private final int chunkX, chunkZ;

    Chunk(World world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    // x and z from 0 to 15 inside the chunk
    public Block getBlock(int x, int y, int z) {
        return world.getBlockAt(chunkX * 16 + x, y, chunkZ * 16 + z);
    }

    public World getWorld() {
        return world;
    }
}
