// Stand-in for Skript, not the real Skript.
package ch.njol.skript.lang;

import ch.njol.skript.Skript;
import ch.njol.util.Kleenean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Event;

/**
 * Imitates Skript's effect base class: parse turns each registered pattern into a regular
 * expression that knows only [optional words] and the player, world, string and location types,
 * without Skript's (a|b) choices or its other pattern syntax.
 */
public abstract class Effect {
    // What a %type% of a pattern matches in a line
    private static final Map<String, String> VALUES = Map.of("player", "(\\S+)", "world", "(\\S+)", "string", "\"([^\"]*)\"",
            "location", "(-?[\\d.]+, *-?[\\d.]+, *-?[\\d.]+)");
    // A pattern's parts: [optional words] with the space after them, %type%, or plain text
    private static final Pattern PARTS = Pattern.compile("\\[([^\\]]*)\\]( ?)|%(\\w+)%|[^\\[%]+");

    public abstract boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parser);

    public abstract String toString(Event event, boolean debug);

    protected abstract void execute(Event event);

    // (host) runs the effect, as a trigger does
    public void run(Event event) {
        execute(event);
    }

    // (host) Skript's parser: the effect whose registered pattern the line matches, or null
    public static Effect parse(String line) {
        for (Map.Entry<Class<? extends Effect>, String[]> registered : Skript.getEffects().entrySet()) {
            String[] patterns = registered.getValue();
            for (int i = 0; i < patterns.length; i++) {
                List<String> types = new ArrayList<>();
                StringBuilder regex = new StringBuilder();
                Matcher part = PARTS.matcher(patterns[i]);
                while (part.find()) {
                    if (part.group(1) != null) regex.append("(?:").append(Pattern.quote(part.group(1) + part.group(2))).append(")?");
                    else if (part.group(3) != null) {
                        types.add(part.group(3));
                        regex.append(VALUES.get(part.group(3)));
                    } else regex.append(Pattern.quote(part.group()));
                }
                Matcher matched = Pattern.compile(regex.toString()).matcher(line.trim());
                if (!matched.matches()) continue;
                Expression<?>[] expressions = new Expression<?>[types.size()];
                for (int j = 0; j < expressions.length; j++) expressions[j] = value(types.get(j), matched.group(j + 1));
                try {
                    Effect effect = registered.getKey().getDeclaredConstructor().newInstance();
                    // isDelayed is always FALSE here, whereas Skript passes whether a delay may
                    // come before the effect.
                    if (effect.init(expressions, i, Kleenean.FALSE, new SkriptParser.ParseResult())) return effect;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create " + registered.getKey().getName(), e);
                }
            }
        }
        return null;
    }

    // A value of the line, looked up when the effect runs
    private static Expression<Object> value(String type, String text) {
        return new Expression<>() {
            public Object getSingle(Event event) {
                switch (type) {
                    case "player":
                        return Bukkit.getServer().getPlayer(text);
                    case "world":
                        return Bukkit.getServer().getWorld(text);
                    case "location":
                        String[] xyz = text.split(", *");
                        return new Location(null, Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]));
                    default:
                        return text;
                }
            }

            public String toString(Event event, boolean debug) {
                return text;
            }
        };
    }
}
