// Stand-in for Skript, not the real Skript.
package ch.njol.skript;

import java.util.LinkedHashMap;
import java.util.Map;

import ch.njol.skript.lang.Effect;

import org.bukkit.plugin.java.JavaPlugin;

public final class Skript {
    private static final Map<Class<? extends Effect>, String[]> effects = new LinkedHashMap<>();

    public static SkriptAddon registerAddon(JavaPlugin plugin) {
        return new SkriptAddon(plugin);
    }

    public static void registerEffect(Class<? extends Effect> effect, String... patterns) {
        effects.put(effect, patterns);
    }

    // (host) the registered effects and their patterns, which Effect.parse matches a line against
    public static Map<Class<? extends Effect>, String[]> getEffects() {
        return effects;
    }
}
