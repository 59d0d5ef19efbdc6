// Stand-in for Skript, not the real Skript.
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public interface Expression<T> {
    // null where the value was not found
    T getSingle(Event event);

    String toString(Event event, boolean debug);
}
