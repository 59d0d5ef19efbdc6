// Stand-in for the Bukkit API, not the real server.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * getStringList turns every item into text, maps and nulls too, where Bukkit keeps only strings
 * and primitive wrappers.
 */
public class FileConfiguration {
    private final Map<?, ?> root;
    private final FileConfiguration defaults;

    // yaml: the file's text; defaults: where a path is missing (or null)
    public FileConfiguration(String yaml, FileConfiguration defaults) {
        Object loaded = new Yaml().load(yaml);
        this.root = loaded instanceof Map ? (Map<?, ?>) loaded : Map.of();
        this.defaults = defaults;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            for (Object item : (List<?>) get(path)) list.add(String.valueOf(item));
        }
        return list;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
}
