// Stand-in for Skript, not the real Skript.
package ch.njol.util;

public enum Kleenean {
    FALSE
}
