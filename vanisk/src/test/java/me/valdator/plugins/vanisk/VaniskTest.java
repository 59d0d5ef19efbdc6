/*
 * Tests the Vanisk plugin by loading it from target/classes into a freshly built server for each
 * test, with two players, Alex and Steve, three blocks apart in one world. Log messages are
 * captured so enabling can be checked, and Skript effect lines are then parsed and run to check
 * one-way visibility between the players.
 */
package me.valdator.plugins.vanisk;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.njol.skript.lang.Effect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VaniskTest {
    @TempDir
    File plugins;
    Player alex;
    Player steve;
    final List<String> logged = new ArrayList<>();

    @BeforeEach
    void enable() throws Exception {
        Server server = new Server(plugins);
        Bukkit.setServer(server);
        World world = server.createWorld("world");
        alex = new Player("Alex", new Location(world, 0, 64, 0));
        steve = new Player("Steve", new Location(world, 3, 64, 0));
        world.addEntity(alex);
        world.addEntity(steve);
        // ArrayList.add always returns true, so this filter lets every record through while
        // recording its message.
        Bukkit.getLogger().setFilter(record -> logged.add(record.getMessage()));
        // The plugin is loaded after the filter is set, so its enable message lands in logged.
        server.getPluginManager().loadPlugin(new File("target/classes"));
    }

    static void run(String line) {
        // The effect runs with no event.
        Effect.parse(line).run(null);
    }

    @Test
    void enableAddsTheElementsToSkript() {
        assertTrue(logged.contains("[Vanisk] Elements added to Skript"));
    }

    @Test
    void disappearAndReappear() {
        run("make Steve disappear from Alex");
        assertFalse(alex.canSee(steve));
        // Hiding is one-way: Steve still sees Alex.
        assertTrue(steve.canSee(alex));

        // Written with the vanisk prefix where the hiding line had none, so both spellings are
        // exercised.
        run("vanisk make Steve reappear from Alex");
        assertTrue(alex.canSee(steve));
    }

    @Test
    void hideAndShowWithTab() {
        run("vanisk hide Steve from Alex with tab");
        assertFalse(alex.canSee(steve));
        assertTrue(steve.canSee(alex));

        run("show Steve from Alex with tab");
        assertTrue(alex.canSee(steve));
    }
}
