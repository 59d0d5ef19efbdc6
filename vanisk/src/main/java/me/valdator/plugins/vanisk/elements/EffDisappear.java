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

    private Expression<Player> player;
    private Expression<Player> player2;

    @Override
    public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parser) {
        player = (Expression<Player>) expressions[0];
        player2 = (Expression<Player>) expressions[1];
        return true;
    }

    @Override
    public String toString(@Nullable Event event, boolean debug) {
        return "Make player: " + player.toString(event, debug) + " dissapear from " + player2.toString(event, debug);
    }

    @Override
    protected void execute(Event event) {
        if (player == null) return;
        if (player2 == null) return;

        Player playerA = this.player.getSingle(event);
        Player playerB = this.player2.getSingle(event);
        Vanisk.setVisibility(playerB, playerA, false);
    }

}
