/*
 * Defines a Skript effect that hides one player from another: Skript calls init once at parse time
 * to store the two player expressions, then calls execute on each run, which evaluates both and
 * passes them to Vanisk.setVisibility with visible false.
 */
package me.valdator.plugins.vanisk.elements;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import javax.annotation.Nullable;

import me.valdator.plugins.vanisk.Vanisk;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EffDisappear extends Effect {

    static {
        Skript.registerEffect(EffDisappear.class, "[vanisk] make %player% disappear from %player%");
    }

    private Expression<Player> playerExpr;
    private Expression<Player> fromExpr;

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parser) {
        // Expressions come in pattern order: index 0 is the player to hide, index 1 the observer
        // after "from".
        playerExpr = (Expression<Player>) expressions[0];
        fromExpr = (Expression<Player>) expressions[1];
        return true;
    }

    @Override
    public String toString(@Nullable Event event, boolean debug) {
        return "Make player: " + playerExpr.toString(event, debug) + " dissapear from " + fromExpr.toString(event, debug);
    }

    @Override
    protected void execute(Event event) {
        if (playerExpr == null) return;
        if (fromExpr == null) return;

        Player hiddenPlayer = this.playerExpr.getSingle(event);
        Player fromPlayer = this.fromExpr.getSingle(event);
        // The observer goes first here, reversing the pattern's order.
        Vanisk.setVisibility(fromPlayer, hiddenPlayer, false);
    }

}
