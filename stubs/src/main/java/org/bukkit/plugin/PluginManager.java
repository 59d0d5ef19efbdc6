// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private final File pluginsFolder;
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1
                        || !method.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    method.invoke(listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + listener, e);
                }
            }
        }
    }

    // (host) the server's loader: reads plugin.yml from a jar or classes folder, creates and enables its main class
    public Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
        URL description = loader.findResource("plugin.yml");
        if (description == null) throw new IOException("No plugin.yml in " + file);
        Map<String, Object> values;
        try (InputStream in = description.openStream()) {
            values = new Yaml().load(in);
        }
        String name = (String) values.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) values.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name), loader);
        // The plugin is enabled right away, while Bukkit's loadPlugin only loads it and enabling
        // is a separate step.
        plugin.onEnable();
        return plugin;
    }
}
