/*
 * Tests WorldBeautifier2 loaded from target/classes against two worlds, "World" and "other",
 * rebuilt before each test. While the plugin loads, System.out is redirected into a buffer so the
 * printed activation list can be checked afterwards. Helpers fill or count one 16×16 layer of a
 * chunk and build a five-block marker column at a chunk corner. The tests check the saved config,
 * which world gets populators and in what order, biome conversions that only appear after a tick,
 * and what each populator places.
 */
package me.valdator.plugins.worldbeautifier2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Leaves;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class WorldBeautifier2Test {
    @TempDir
    File plugins;
    Server server;
    World world;
    World other;
    String printed;

    @BeforeEach
    void enable() throws Exception {
        server = new Server(plugins);
        Bukkit.setServer(server);
        world = server.createWorld("World");
        other = server.createWorld("other");
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each print reach the buffer at once.
        System.setOut(new PrintStream(captured, true));
        try {
            server.getPluginManager().loadPlugin(new File("target/classes"));
        } finally {
            // Restored in finally so a failing load does not leave the test's output swallowed.
            System.setOut(out);
        }
        printed = captured.toString();
    }

    // A layer of one material over the whole chunk
    static void fill(Chunk chunk, int y, Material material) {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) chunk.getBlock(x, y, z).setType(material);
        }
    }

    /**
     * Returns how many of the 256 blocks in layer y pass the test, so the result is 0 to 256.
     */
    static int count(Chunk chunk, int y, Predicate<Block> test) {
        int found = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                if (test.test(chunk.getBlock(x, y, z))) found++;
            }
        }
        return found;
    }

    static int count(Chunk chunk, int y, Material material) {
        return count(chunk, y, block -> block.getType() == material);
    }

    @Test
    void enableSavesConfigAndAddsPopulatorsToWhitelistedWorlds() {
        assertTrue(new File(plugins, "WorldBeautifier2/config.yml").exists());
        assertTrue(printed.contains("WorldBeautifier activated in:"));
        assertTrue(printed.contains(" -> World"));
        // The order is part of the check, not just the set.
        assertEquals(List.of(FloraBeautifier.class, CaveSpikes.class, CaveFlora.class),
                world.getPopulators().stream().map(Object::getClass).toList());
        // "other" gets no populators, since only "World" is listed as activated.
        assertTrue(other.getPopulators().isEmpty());
    }

    /**
     * Placed at y 60 to 64, one material per layer.
     */
    static final List<Material> COLUMN = List.of(Material.STONE, Material.GRAVEL, Material.DIRT, Material.GRASS_BLOCK, Material.OAK_PLANKS);

    // A column of COLUMN from y 60 at the chunk's corner, where no populator reaches; the chunk is then populated
    static Chunk column(World world, int chunkX, Biome biome) {
        Chunk chunk = world.getChunkAt(chunkX, 0);
        for (int x = 0; x < 16; x++) {
            // Biomes are set in world coordinates: chunkX 1 covers x 16 to 31, with z 0 to 15.
            for (int z = 0; z < 16; z++) world.setBiome(chunkX * 16 + x, z, biome);
        }
        for (int i = 0; i < COLUMN.size(); i++) chunk.getBlock(0, 60 + i, 0).setType(COLUMN.get(i));
        // A fixed seed makes the populators' random choices repeat from run to run.
        world.populate(chunk, new Random(1));
        return chunk;
    }

    static List<Material> types(Chunk chunk) {
        // range's end is exclusive, so this reads y 60 to 64, the five COLUMN layers.
        return IntStream.range(60, 65).mapToObj(y -> chunk.getBlock(0, y, 0).getType()).toList();
    }

    @Test
    void chunksOfColdAndDesertBiomesAreConvertedATickLater() {
        Chunk cold = column(world, 0, Biome.SNOWY_TUNDRA);
        Chunk desert = column(world, 1, Biome.DESERT);
        // Before any tick the cold column is still untouched, so the conversion is deferred.
        assertEquals(COLUMN, types(cold));

        server.tick(1);
        // Stone, gravel, dirt and grass become packed ice, light blue powder and snow twice, while
        // the planks stay oak; the desert column gets sandstone, green powder, sand, sand and
        // acacia planks.
        assertEquals(List.of(Material.PACKED_ICE, Material.LIGHT_BLUE_CONCRETE_POWDER, Material.SNOW_BLOCK, Material.SNOW_BLOCK,
                Material.OAK_PLANKS), types(cold));
        assertEquals(List.of(Material.SANDSTONE, Material.GREEN_CONCRETE_POWDER, Material.SAND, Material.SAND,
                Material.ACACIA_PLANKS), types(desert));
    }

    @ParameterizedTest
    @CsvSource({ "other, SNOWY_TUNDRA", "World, PLAINS" })
    void otherWorldsAndMildBiomesStayAsTheyWere(String worldName, Biome biome) {
        Chunk chunk = column(server.getWorld(worldName), 0, biome);
        // Five ticks, well past the one tick the conversion needs.
        server.tick(5);
        assertEquals(COLUMN, types(chunk));
    }

    @Test
    void snowBeautifierConvertsEveryListedBlockOfASnowyChunk() {
        Chunk chunk = other.getChunkAt(0, 0);
        // Only column (5, 5) is made snowy, yet the whole stone layer is expected to convert.
        other.setBiome(5, 5, Biome.SNOWY_TUNDRA);
        fill(chunk, 60, Material.STONE);
        // Called directly on the unlisted world, so neither the whitelist nor the tick delay
        // applies.
        new SnowBeautifier().populate(other, new Random(1), chunk);
        assertEquals(256, count(chunk, 60, Material.PACKED_ICE));
    }

    @Test
    void floraBeautifierDecoratesGrass() {
        Chunk chunk = world.getChunkAt(2, 2);
        fill(chunk, 64, Material.GRASS_BLOCK);
        world.populate(chunk, new Random(5));

        assertTrue(count(chunk, 65, block -> block.getBlockData() instanceof Leaves leaves && leaves.isPersistent()) > 0);
        assertTrue(count(chunk, 65, Material.WHEAT) > 0);
        assertTrue(count(chunk, 64, Material.PODZOL) > 0);
        // Every grass block ends as either grass or podzol, so nothing else replaces it at y 64.
        assertEquals(256, count(chunk, 64, Material.GRASS_BLOCK) + count(chunk, 64, Material.PODZOL));
    }

    @Test
    void caveSpikesHangFromTheCeilingAndStandOnTheFloor() {
        Chunk chunk = world.getChunkAt(3, 3);
        fill(chunk, 40, Material.STONE);
        // Leaves a nine-layer cave of air, y 41 to 49, between a stone floor and ceiling.
        for (int y = 41; y < 50; y++) fill(chunk, y, Material.CAVE_AIR);
        fill(chunk, 50, Material.STONE);
        world.populate(chunk, new Random(1));

        int hanging = count(chunk, 50, Material.ANDESITE);
        assertTrue(hanging > 0);
        // Each andesite ceiling block is matched by a wall one block below it; the floor mirrors
        // this one block above.
        assertEquals(hanging, count(chunk, 49, Material.ANDESITE_WALL));
        int standing = count(chunk, 40, Material.ANDESITE);
        assertTrue(standing > 0);
        assertEquals(standing, count(chunk, 41, Material.ANDESITE_WALL));
    }

    @Test
    void caveFloraGrowsMushroomsOnStoneFromY100Down() {
        Chunk chunk = world.getChunkAt(4, 4);
        fill(chunk, 40, Material.STONE);
        fill(chunk, 120, Material.STONE);
        world.populate(chunk, new Random(1));

        assertTrue(count(chunk, 41, Material.RED_MUSHROOM) + count(chunk, 41, Material.BROWN_MUSHROOM) > 0);
        // The stone at y 120 gets no mushrooms, while the one at y 40 gets some.
        assertEquals(0, count(chunk, 121, Material.RED_MUSHROOM) + count(chunk, 121, Material.BROWN_MUSHROOM));
    }
}
