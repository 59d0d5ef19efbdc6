/*
 * Tests the plugin compiled into target/classes. Each test gets a fresh server with a temporary
 * plugins folder and one world. The world has a stonecutter at 0, 64, 0 with an entity on it, a
 * second entity on stone elsewhere, and two players, of whom only Alex holds a torch. enable can
 * write the admin's config.yml, then loads the plugin and ticks once, so each check sees the state
 * after that first tick. The tests check health, upward velocity, world blocks and the block
 * changes sent to each client, under the default config and under configs that name a worlds
 * whitelist or switch both mechanics off.
 */
package me.valdator.plugins.beautifulmechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class BeautifulmechanicsTest {
    @TempDir
    File plugins;
    Server server;
    World world;
    LivingEntity onCutter;
    LivingEntity elsewhere;
    Player alex;
    Player steve;

    @BeforeEach
    void startServer() {
        server = new Server(plugins);
        // This must come before loading, because server code such as World.populate and
        // BukkitRunnable reaches the server through the static Bukkit.getServer.
        Bukkit.setServer(server);
        world = server.createWorld("world");
        world.getBlockAt(0, 64, 0).setType(Material.STONECUTTER);
        world.getBlockAt(5, 63, 5).setType(Material.STONE);
        // 64.5625 is 64 plus 9/16, the stonecutter's height, so the entity stands on its top while
        // its location still floors to the stonecutter's own block.
        onCutter = new LivingEntity(new Location(world, 0.5, 64.5625, 0.5));
        // This entity stands on the stone at 5, 63, 5 and is the control that must stay untouched.
        elsewhere = new LivingEntity(new Location(world, 5.5, 64, 5.5));
        alex = new Player("Alex", new Location(world, 10.5, 64, 10.5));
        alex.getInventory().setItemInMainHand(new ItemStack(Material.TORCH));
        steve = new Player("Steve", new Location(world, 12.5, 64, 12.5));
        for (LivingEntity entity : List.of(onCutter, elsewhere, alex, steve)) world.addEntity(entity);
    }

    // Loads the plugin as the server does, with the admin's config.yml where one is given, and ticks once
    void enable(String config) throws Exception {
        if (config != null) {
            File dataFolder = new File(plugins, "Beautifulmechanics");
            dataFolder.mkdirs();
            // The jar's own config.yml is used only for defaults, so keys written here win over
            // it.
            Files.writeString(new File(dataFolder, "config.yml").toPath(), config);
        }
        // The path is relative to the module's working directory, so the classes must be compiled
        // before the test runs.
        server.getPluginManager().loadPlugin(new File("target/classes"));
        server.tick(1);
    }

    @Test
    void stonecutterHurtsAndThrowsUpWhatStandsOnIt() throws Exception {
        enable(null);
        // The first tick has dealt one hit, taking health from 20 to 19.
        assertEquals(19, onCutter.getHealth());
        assertEquals(0.4, onCutter.getVelocity().getY(), 1e-9);
        assertEquals(20, elsewhere.getHealth());
        assertEquals(0, elsewhere.getVelocity().getY());

        server.tick(10);
        // Over these ten ticks exactly one more hit lands, so health goes from 19 to 18.
        assertEquals(18, onCutter.getHealth());
    }

    @Test
    void torchInHandLightsTheBlockOfThePlayerOnHisClientOnly() throws Exception {
        enable(null);
        assertEquals(Material.AIR, alex.getLocation().getBlock().getType());
        // The world block stays AIR; only Alex's client receives a single TORCH change.
        assertEquals(List.of(Material.TORCH), alex.getBlockChanges().stream().map(BlockData::getMaterial).toList());
        assertEquals(Material.AIR, steve.getLocation().getBlock().getType());
        // Steve's hand holds the default AIR item, so his client gets nothing.
        assertTrue(steve.getBlockChanges().isEmpty());
    }

    @ParameterizedTest
    @ValueSource(strings = { "worlds:\n  whitelist: [world]\n", "allowStoneCutterDamage: false\nlightInHand: false\n" })
    void whitelistedWorldOrSwitchedOffMechanicsLeaveAllAsItWas(String config) throws Exception {
        enable(config);
        // Twenty ticks give any repeating damage or light a chance to show up.
        server.tick(20);
        assertEquals(20, onCutter.getHealth());
        assertEquals(0, onCutter.getVelocity().getY());
        assertEquals(Material.AIR, alex.getLocation().getBlock().getType());
        assertTrue(alex.getBlockChanges().isEmpty());
    }
}
