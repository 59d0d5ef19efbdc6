/*
 * Provides the opposite Skript effect, "show %player% from %player% with tab", parsed by init and
 * run by execute, which passes both evaluated players to Vanisk.setVisibility with true.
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

public class EffShowWithTab extends Effect {

	static {
		Skript.registerEffect(EffShowWithTab.class,
				"[vanisk] show %player% from %player% with tab");
	}
	
	private Expression<Player> playerExpr;
	private Expression<Player> fromExpr;
	
	@Override
	public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parser) {
		
		// Slot order follows the pattern: expressions[0] is the player to show and expressions[1]
		// is the viewer.
		playerExpr = (Expression<Player>) expressions[0];
		fromExpr = (Expression<Player>) expressions[1];
		
		return true;
	}

	@Override
	public String toString(@Nullable Event event, boolean debug) {
		return "Show player: " + playerExpr.toString(event, debug) + " from " + fromExpr.toString(event, debug) + " with tab";
	}

	@Override
	protected void execute(Event event) {
		
		if(playerExpr == null)
			return;
		
		if(fromExpr == null)
			return;
		
		// getSingle evaluates each expression for this event and yields null when it has no value.
		Player shownPlayer = playerExpr.getSingle(event);
		Player fromPlayer = fromExpr.getSingle(event);
		
		// The viewer is passed before the player being shown, the same order the hide effect uses.
		Vanisk.setVisibility(fromPlayer, shownPlayer, true);
		
	}

}
