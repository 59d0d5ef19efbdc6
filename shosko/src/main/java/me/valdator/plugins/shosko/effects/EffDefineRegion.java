/*
 * Skript effect that creates a cuboid WorldGuard region between two locations in a given world.
 * The static block registers the syntax pattern. init keeps the four parsed expressions. Each run
 * of execute evaluates them for the current event, converts the values to WorldEdit types and adds
 * the region to that world's region manager.
 */
package me.valdator.plugins.shosko.effects;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import javax.annotation.Nullable;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.Event;

public class EffDefineRegion extends Effect {
	static {
		Skript.registerEffect(EffDefineRegion.class, "define region %string% from %location% to %location% in %world%");
	}

	private Expression<String> name;
	private Expression<Location> loc1;
	private Expression<Location> loc2;
	private Expression<World> world;

	@Override
	@SuppressWarnings("unchecked")
	public boolean init(Expression<?>[] expressions, int matchedPattern, Kleenean isDelayed, SkriptParser.ParseResult parser) {
		// Indices follow the order of the % placeholders in the pattern: 0 is the name, 1 and 2
		// the corners, and 3 the world.
		this.name = (Expression<String>)expressions[0];
		this.loc1 = (Expression<Location>)expressions[1];
		this.loc2 = (Expression<Location>)expressions[2];
		this.world = (Expression<World>)expressions[3];
		
		// Returning true accepts every parse that matches the pattern, with no further checks.
		return true;
	}

	@Override
	public String toString(@Nullable Event event, boolean debug) {
		return "Define a world guard region effect named " + name.toString(event, debug) + " from "
				 + loc1.toString(event, debug) + " to " + loc2.toString(event, debug) + " in " + world.toString(event, debug);
	}

	@Override
	protected void execute(Event event) {
		if (this.name == null)
			return;

		if (this.loc1 == null)
			return;

		if (this.loc2 == null)
			return;

		if (this.world == null)
			return;

		String _name = this.name.getSingle(event);

		Location _loc1 = this.loc1.getSingle(event);
		Location _loc2 = this.loc2.getSingle(event);

		World bukkitWorld = this.world.getSingle(event);

		// Any expression may evaluate to nothing, e.g. an unset variable
		if (_name == null || _loc1 == null || _loc2 == null || bukkitWorld == null)
			return;

		// WorldGuard's region container is looked up by WorldEdit world, so the Bukkit world is
		// adapted first.
		com.sk89q.worldedit.world.World _world = BukkitAdapter.adapt(bukkitWorld);

		// Only the coordinates of the two locations are used. The region's world comes from the
		// world expression, not from the locations' own worlds.
		BlockVector3 min = BlockVector3.at(_loc1.getX(), _loc1.getY(), _loc1.getZ());
		BlockVector3 max = BlockVector3.at(_loc2.getX(), _loc2.getY(), _loc2.getZ());

		ProtectedRegion region = new ProtectedCuboidRegion(_name, min, max);
		
		RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
		RegionManager regions = container.get(_world);
		// There may be no region manager for the world, for example when regions are not loaded
		// for it. In that case the effect does nothing.
		if (regions == null)
			return;
		regions.addRegion(region);
	}
}
