/*
 * Tests the region effect of the Skript addon compiled into target/classes. Before each test a
 * fresh server is set up with one world named world, the Bukkit logger's filter records every
 * message, and the plugin is loaded. The tests parse define region lines through Effect.parse and
 * read the results back from WorldGuard's region container by world name. They check that corners
 * given in any order are stored as a min and max point, and that naming an unknown world defines
 * nothing.
 */
package me.valdator.plugins.shosko;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.njol.skript.lang.Effect;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShoskoTest {
    @TempDir
    File plugins;
    final List<String> logged = new ArrayList<>();

    @BeforeEach
    void enable() throws Exception {
        Server server = new Server(plugins);
        Bukkit.setServer(server);
        server.createWorld("world");
        // ArrayList.add returns true, so the filter collects each message and still lets every
        // record be logged.
        Bukkit.getLogger().setFilter(record -> logged.add(record.getMessage()));
        server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    static RegionManager regions(String world) {
        // RegionContainer.get makes an empty manager for a name it has not seen, so this never
        // gives null, and an unknown world reads back as having no regions.
        return WorldGuard.getInstance().getPlatform().getRegionContainer().get(new World(world));
    }

    static List<Integer> xyz(BlockVector3 point) {
        return List.of(point.getX(), point.getY(), point.getZ());
    }

    @Test
    void defineRegionsInAWorld() {
        // The plugin's enable message must have gone through the logger that the filter watches.
        assertTrue(logged.contains("[ShoSKo] has been enabled!"));

        Effect.parse("define region \"spawn\" from 0, 60, 0 to 10, 70, 10 in world").run(null);
        Effect.parse("define region \"market\" from 20, 60, 5 to 11, 64, 0 in world").run(null);

        ProtectedRegion spawn = regions("world").getRegion("spawn");
        assertEquals(List.of(0, 60, 0), xyz(spawn.getMinimumPoint()));
        assertEquals(List.of(10, 70, 10), xyz(spawn.getMaximumPoint()));
        ProtectedRegion market = regions("world").getRegion("market");
        // The corners come in as 20, 60, 5 and 11, 64, 0; each axis keeps its lower and its upper
        // value, giving min 11, 60, 0 and max 20, 64, 5.
        assertEquals(List.of(11, 60, 0), xyz(market.getMinimumPoint()));
        assertEquals(List.of(20, 64, 5), xyz(market.getMaximumPoint()));
    }

    @Test
    void anUnknownWorldDefinesNothing() {
        Effect.parse("define region \"lost\" from 0, 60, 0 to 10, 70, 10 in nowhere").run(null);
        // No world named nowhere exists, so the region is stored under neither name.
        assertNull(regions("nowhere").getRegion("lost"));
        assertNull(regions("world").getRegion("lost"));
    }
}
