// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private URLClassLoader loader;
    private FileConfiguration config;

    // (host) called by PluginManager.loadPlugin before onEnable
    public final void init(String name, File dataFolder, URLClassLoader loader) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                // The jar's own config.yml gives the defaults of the one in the data folder
                FileConfiguration defaults = null;
                URL own = loader.findResource("config.yml");
                if (own != null) {
                    try (InputStream in = own.openStream()) {
                        defaults = new FileConfiguration(new String(in.readAllBytes(), StandardCharsets.UTF_8), null);
                    }
                }
                File file = new File(dataFolder, "config.yml");
                config = new FileConfiguration(file.exists() ? Files.readString(file.toPath()) : "", defaults);
            } catch (IOException e) {
                // Bukkit logs an unreadable config and goes on with an empty one; this stub throws
                // instead.
                throw new UncheckedIOException("Could not read the config of " + name, e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        URL own = loader.findResource("config.yml");
        // Without a config.yml in the plugin this stub returns quietly, whereas Bukkit's
        // saveDefaultConfig throws IllegalArgumentException for the missing resource.
        if (file.exists() || own == null) return;
        dataFolder.mkdirs();
        try (InputStream in = own.openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save the config of " + name, e);
        }
    }
}
