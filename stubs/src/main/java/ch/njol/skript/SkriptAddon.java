// Stand-in for Skript, not the real Skript.
package ch.njol.skript;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.bukkit.plugin.java.JavaPlugin;

public class SkriptAddon {
    private final JavaPlugin plugin;

    SkriptAddon(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    // Loads and initialises every class under these packages in the addon's own jar or classes folder
    public SkriptAddon loadClasses(String basePackage, String... subPackages) throws IOException {
        File source;
        try {
            source = new File(plugin.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<String> entries = new ArrayList<>();
        // A classes folder is walked here as well as a jar, so an addon can load from
        // target/classes; Skript itself reads only the addon's jar file.
        if (source.isDirectory()) {
            try (Stream<Path> files = Files.walk(source.toPath())) {
                files.forEach(file -> entries.add(source.toPath().relativize(file).toString().replace(File.separatorChar, '/')));
            }
        } else {
            try (JarFile jar = new JarFile(source)) {
                entries.addAll(Collections.list(jar.entries()).stream().map(entry -> entry.getName()).toList());
            }
        }
        for (String subPackage : subPackages) {
            String prefix = (basePackage + "." + subPackage).replace('.', '/') + "/";
            for (String entry : entries) {
                if (!entry.startsWith(prefix) || !entry.endsWith(".class")) continue;
                try {
                    Class.forName(entry.substring(0, entry.length() - 6).replace('/', '.'), true, plugin.getClass().getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }
        }
        return this;
    }
}
