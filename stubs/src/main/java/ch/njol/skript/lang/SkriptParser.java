// Stand-in for Skript, not the real Skript.
package ch.njol.skript.lang;

public class SkriptParser {
    public static class ParseResult {
    }
}
