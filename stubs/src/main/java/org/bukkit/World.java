// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Leaves;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.generator.BlockPopulator;

public class World {
    private final String name;
    // Blocks by their coordinates; a block not held here is AIR
    private final Map<Long, Data> blocks = new HashMap<>();
    // A biome a column; PLAINS where none is set
    private final Map<Long, Biome> biomes = new HashMap<>();
    private final List<LivingEntity> entities = new ArrayList<>();
    private final List<BlockPopulator> populators = new ArrayList<>();

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (LivingEntity entity : entities) {
            if (entity instanceof Player) players.add((Player) entity);
        }
        return players;
    }

    public List<LivingEntity> getLivingEntities() {
        return new ArrayList<>(entities);
    }

    public List<BlockPopulator> getPopulators() {
        return populators;
    }

    /**
     * This is a fixed 256 here, whereas the server gives the world's own height, which differs by
     * version and dimension.
     */
    public int getMaxHeight() {
        return 256;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new PlacedBlock(x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
    }

    public Chunk getChunkAt(int chunkX, int chunkZ) {
        return new Chunk(this, chunkX, chunkZ);
    }

    public void setBiome(int x, int z, Biome biome) {
        biomes.put(key(x, 0, z), biome);
    }

    // (host) an entity or player comes into this world
    public void addEntity(LivingEntity entity) {
        entities.add(entity);
    }

    // (host) what the server does after generating a chunk: its populators, then ChunkPopulateEvent
    public void populate(Chunk chunk, Random random) {
        for (BlockPopulator populator : new ArrayList<>(populators)) {
            populator.populate(this, random, chunk);
        }
        Bukkit.getServer().getPluginManager().callEvent(new ChunkPopulateEvent(chunk));
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    private final class PlacedBlock implements Block {
        private final int x, y, z;

        PlacedBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Material getType() {
            Data data = blocks.get(key(x, y, z));
            return data == null ? Material.AIR : data.material;
        }

        public void setType(Material type) {
            setType(type, true);
        }

        public void setType(Material type, boolean applyPhysics) {
            setBlockData(type.createBlockData(), applyPhysics);
        }

        public BlockData getBlockData() {
            Data data = blocks.get(key(x, y, z));
            return data == null ? new Data(Material.AIR) : data.copy();
        }

        /**
         * applyPhysics is ignored here, so no neighbouring block is updated; the server runs block
         * physics when it is true.
         */
        public void setBlockData(BlockData data, boolean applyPhysics) {
            if (data.getMaterial() == Material.AIR) blocks.remove(key(x, y, z));
            else blocks.put(key(x, y, z), ((Data) data).copy());
        }

        public Biome getBiome() {
            return biomes.getOrDefault(key(x, 0, z), Biome.PLAINS);
        }

        public Block getRelative(int dx, int dy, int dz) {
            return new PlacedBlock(x + dx, y + dy, z + dz);
        }

        /**
         * VOID_AIR does not count as empty here, unlike Bukkit, where isEmpty holds for every kind
         * of air.
         */
        public boolean isEmpty() {
            return getType() == Material.AIR || getType() == Material.CAVE_AIR;
        }

        public Location getLocation() {
            return new Location(World.this, x, y, z);
        }
    }

    static class Data implements BlockData {
        final Material material;

        Data(Material material) {
            this.material = material;
        }

        public Material getMaterial() {
            return material;
        }

        Data copy() {
            return new Data(material);
        }
    }

    static final class LeavesData extends Data implements Leaves {
        private boolean persistent;

        LeavesData(Material material) {
            super(material);
        }

        public void setPersistent(boolean persistent) {
            this.persistent = persistent;
        }

        public boolean isPersistent() {
            return persistent;
        }

        Data copy() {
            LeavesData copy = new LeavesData(material);
            copy.persistent = persistent;
            return copy;
        }
    }
}
