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
                URL own = loader.findResource("config.yml");
                FileConfiguration defaults = own == null ? null : new FileConfiguration(read(own.openStream()), null);
                File file = new File(dataFolder, "config.yml");
                config = file.exists() ? new FileConfiguration(Files.readString(file.toPath()), defaults)
                        : defaults != null ? defaults : new FileConfiguration("", null);
            } catch (IOException e) {
                throw new UncheckedIOException("Could not read the config of " + name, e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        URL own = loader.findResource("config.yml");
        if (file.exists() || own == null) return;
        dataFolder.mkdirs();
        try (InputStream in = own.openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save the config of " + name, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
