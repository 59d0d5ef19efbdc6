/*
 * Runs the four plugins together in one process and prints what each of them did. main builds a
 * world with a stonecutter, an entity on it, Alex holding a torch and Steve, plus two chunks of
 * layered terrain in different biomes. It then loads the first built jar of each module. After one
 * tick it populates both chunks, ticks again, runs two Skript effects and prints the results:
 * entity health and velocity, Alex's block and client changes, whether Alex sees Steve, the spawn
 * region's corners and each chunk's block counts. Loading has to come before populate and before
 * Effect.parse, so that what the plugins registered is in place.
 */
package me.valdator.plugins.example;

import ch.njol.skript.lang.Effect;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// The server's part, on the stand-in server of stubs/: a world, the four plugin jars loaded from the build, ticks and chunks
public final class Example {

    public static void main(String[] args) throws Exception {
        // The project root is the first argument, or the working directory when none is given;
        // every module path is resolved from it.
        File root = new File(args.length > 0 ? args[0] : ".");
        Server server = new Server(new File(root, "example/target/plugins"));
        Bukkit.setServer(server);
        World world = server.createWorld("world");

        world.getBlockAt(0, 64, 0).setType(Material.STONECUTTER);
        LivingEntity zombie = new LivingEntity(new Location(world, 0.5, 64.5625, 0.5));
        Player alex = new Player("Alex", new Location(world, 5.5, 64, 5.5));
        alex.getInventory().setItemInMainHand(new ItemStack(Material.TORCH));
        Player steve = new Player("Steve", new Location(world, 8.5, 64, 5.5));
        for (LivingEntity entity : List.of(zombie, alex, steve)) world.addEntity(entity);
        Chunk snowy = terrain(world, 1, Biome.SNOWY_TUNDRA);
        Chunk desert = terrain(world, 2, Biome.DESERT);

        for (String module : List.of("beautifulmechanics", "shosko", "vanisk", "worldbeautifier2")) {
            // listFiles gives null when the folder is missing or cannot be read, hence the null
            // check on the next line.
            File[] jars = new File(root, module + "/target").listFiles((folder, name) -> name.endsWith(".jar"));
            if (jars == null || jars.length == 0) throw new IllegalStateException("No jar in " + module + "/target: build it first");
            // Only the first jar is loaded, and listFiles promises no order, so with several jars
            // in target the one that loads is not fixed.
            server.getPluginManager().loadPlugin(jars[0]);
        }
        server.tick(1);
        // Both chunks get the same seed, so any difference between them comes from their biome and
        // not from the random numbers.
        world.populate(snowy, new Random(1));
        world.populate(desert, new Random(1));
        server.tick(1);
        // The line is matched against the patterns that the loaded addons registered, and the
        // effect runs with a null event.
        Effect.parse("make Steve disappear from Alex").run(null);
        Effect.parse("define region \"spawn\" from 0, 60, 0 to 10, 70, 10 in world").run(null);

        System.out.println("Entity on the stonecutter: health " + zombie.getHealth() + ", upward velocity " + zombie.getVelocity().getY());
        System.out.println("At Alex's feet: " + alex.getLocation().getBlock().getType() + "; his client was sent: "
                + alex.getBlockChanges().stream().map(data -> data.getMaterial()).toList());
        System.out.println("Alex sees Steve: " + alex.canSee(steve));
        // RegionContainer.get never gives null, but getRegion does when the effect defined
        // nothing, and the lines below need the region to exist.
        ProtectedRegion spawn = WorldGuard.getInstance().getPlatform().getRegionContainer()
                .get(BukkitAdapter.adapt(world)).getRegion("spawn");
        BlockVector3 min = spawn.getMinimumPoint(), max = spawn.getMaximumPoint();
        System.out.printf("Region %s: from %d, %d, %d to %d, %d, %d%n", spawn.getId(),
                min.getX(), min.getY(), min.getZ(), max.getX(), max.getY(), max.getZ());
        System.out.println("Snowy chunk now holds: " + blocks(snowy));
        System.out.println("Desert chunk now holds: " + blocks(desert));
    }

    // Stone from y 40 with a cave of CAVE_AIR from y 45 to 50, dirt above it and grass at y 64
    static Chunk terrain(World world, int chunkX, Biome biome) {
        // Chunk z is 0, so the chunk covers x from chunkX*16 to chunkX*16+15 and z from 0 to 15;
        // chunk 1, for example, covers x 16 to 31.
        Chunk chunk = world.getChunkAt(chunkX, 0);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // x is absolute while z is within the chunk; both give the same column only
                // because the chunk's z is 0.
                world.setBiome(chunkX * 16 + x, z, biome);
                for (int y = 40; y <= 64; y++) {
                    // Per column: y 64 is grass, 61 to 63 dirt, 45 to 50 cave air, and 40 to 44
                    // plus 51 to 60 stone. That makes 1, 3, 6 and 15 blocks, so a chunk holds 256
                    // grass, 768 dirt, 1536 cave air and 3840 stone.
                    Material type = y == 64 ? Material.GRASS_BLOCK : y > 60 ? Material.DIRT : y >= 45 && y <= 50 ? Material.CAVE_AIR : Material.STONE;
                    chunk.getBlock(x, y, z).setType(type);
                }
            }
        }
        return chunk;
    }

    static Map<Material, Integer> blocks(Chunk chunk) {
        // TreeMap sorts the Material keys in enum declaration order, so the printout is stable.
        Map<Material, Integer> counted = new TreeMap<>();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = 0; y < 256; y++) {
                    Material type = chunk.getBlock(x, y, z).getType();
                    // Only AIR is skipped, so CAVE_AIR shows up in the counts.
                    if (type != Material.AIR) counted.merge(type, 1, Integer::sum);
                }
            }
        }
        return counted;
    }
}
