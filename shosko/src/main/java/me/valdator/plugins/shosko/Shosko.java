/*
 * Bukkit plugin entry point that, on enable, registers itself as a Skript addon and loads the
 * classes in its effects subpackage, so their static blocks register the Skript syntax they
 * define.
 */
package me.valdator.plugins.shosko;

import ch.njol.skript.Skript;
import ch.njol.skript.SkriptAddon;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Shosko extends JavaPlugin {
	Shosko instance;
	SkriptAddon addon;

	@Override
	public void onEnable() {
		this.instance = this;

		this.addon = Skript.registerAddon(this);
		try {
			// A failure to load the effect classes is only printed, and enabling still goes on to
			// log the message below.
			this.addon.loadClasses("me.valdator.plugins.shosko", new String[] { "effects", });
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}

		Bukkit.getLogger().info("[ShoSKo] has been enabled!");
	}

	public Shosko getInstance() {
		return this.instance;
	}
	
	public SkriptAddon getAddonInstance() {
		return this.addon;
	}
}
