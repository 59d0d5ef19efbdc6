/*
 * Changes terrain in whitelisted worlds after the server populates a chunk, swapping block types
 * by biome so cold biomes turn icy and deserts turn sandy. The listener reacts to each chunk
 * populate event and checks the world name against the list given at construction. It then
 * schedules a task one tick later that walks every block of the chunk from y 1 to 249. Each
 * block's own biome picks the cold table, the hot table or no change, and every swap is made
 * without physics updates.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.List;
import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkPopulateEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CustomChunkPopulator implements Listener {

	private Plugin plugin;
	/**
	 * Matched against the lowercased world name, so only entries written in lowercase select a
	 * world here.
	 */
	private List<String> worlds;

	public CustomChunkPopulator(Plugin plugin, List<String> worlds) {
		this.plugin = plugin;
		this.worlds = worlds;
	}

	/**
	 * HIGHEST priority runs this handler after the lower-priority listeners of the same event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChunkPopulate(ChunkPopulateEvent event) {

		// Check if the chunk is from a whitelisted world
		if (this.worlds.contains(event.getWorld().getName().toLowerCase())) {
			
			// Schedule the block updates one tick later
			new BukkitRunnable() {
				
				@SuppressWarnings("deprecation")
				public void run() {

					Chunk chunk = event.getChunk();
				
					for (int x = 0 ; x < 16 ; x++) {
						for (int z = 0 ; z < 16 ; z++) {
							for (int y = 1 ; y < 250 ; y++) {
						
								Block block = chunk.getBlock(x, y, z);
								// The biome is looked up for every block, so along biome borders
								// one chunk can mix cold, hot and untouched blocks.
								Biome bioma = block.getBiome();

								// -------------------------------------------------------------------------
								// Cold

								if (bioma.equals(Biome.SNOWY_TAIGA) || // if snow biome
									bioma.equals(Biome.SNOWY_BEACH) ||
									bioma.equals(Biome.SNOWY_MOUNTAINS) || 
									bioma.equals(Biome.SNOWY_TAIGA_HILLS) ||
									bioma.equals(Biome.SNOWY_TAIGA_MOUNTAINS) ||
									bioma.equals(Biome.FROZEN_OCEAN) || 
									bioma.equals(Biome.FROZEN_RIVER) ||
									bioma.equals(Biome.DEEP_FROZEN_OCEAN) ||
									bioma.equals(Biome.COLD_OCEAN) ||
									bioma.equals(Biome.DEEP_COLD_OCEAN) ||
									bioma.equals(Biome.ICE_SPIKES) ||
									bioma.equals(Biome.SNOWY_TUNDRA)) {

									// Above y 14 every matching block changes; lower down a fresh
									// unseeded Random decides, e.g. at y 12 only draws 9, 10 or 11
									// of 0..11 pass (3 in 12), and at y 9 or below no draw can
									// exceed 8, so those blocks never change.
									if (y > 14 || new Random().nextInt(y) > 8) {

										// Read once; the later branches test this cached type
										// while the first four read the block again, which gives
										// the same type because nothing has changed it yet.
										Material mat = block.getType();

										if (block.getType().equals(Material.DIRT)) block.setType(Material.SNOW_BLOCK, false);
										else if (block.getType().equals(Material.GRASS_BLOCK)) block.setType(Material.SNOW_BLOCK, false);
										else if (block.getType().equals(Material.GRAVEL)) block.setType(Material.LIGHT_BLUE_CONCRETE_POWDER, false);
										else if (block.getType().equals(Material.SAND)) block.setType(Material.LIGHT_GRAY_CONCRETE_POWDER, false);
										else if (mat.equals(Material.STONE)) block.setType(Material.PACKED_ICE, false);
										else if (mat.equals(Material.COBBLESTONE_WALL)) block.setType(Material.BLUE_STAINED_GLASS_PANE, false);
										else if (mat.equals(Material.MOSSY_COBBLESTONE_WALL)) block.setType(Material.CYAN_STAINED_GLASS_PANE, false);
										else if (mat.equals(Material.COBBLESTONE)) block.setType(Material.WHITE_CONCRETE, false);
										else if (mat.equals(Material.GRANITE)) block.setType(Material.ICE, false);
										else if (mat.equals(Material.LAVA)) block.setType(Material.OBSIDIAN, false);
										else if (mat.equals(Material.ANDESITE)) block.setType(Material.CLAY, false);
										else if (mat.equals(Material.ANDESITE_WALL)) block.setType(Material.PRISMARINE_WALL, false);
										else if (mat.equals(Material.PODZOL)) block.setType(Material.BONE_BLOCK, false);
										else if (mat.equals(Material.GRANITE)) block.setType(Material.COBBLESTONE, false);

									}

								}


								// -------------------------------------------------------------------------
								// Hot

								else if (bioma.equals(Biome.DESERT) || // if desert biome
										bioma.equals(Biome.DESERT_LAKES) ) {

									// Same height rule as the cold table with lower limits: every
									// block above y 8 changes, at y 8 only the draw 7 passes (1 in
									// 8), and blocks at y 7 or below stay.
									if (y > 8 || new Random().nextInt(y) > 6) {

										// An else-if chain, so each block matches at most one
										// source type and is replaced once.
										if (block.getType().equals(Material.GRASS_BLOCK)) {
											block.setType(Material.SAND, false);
										} else if (block.getType().equals(Material.DIRT)) {
											block.setType(Material.SAND, false);
										} else if (block.getType().equals(Material.GRAVEL)) {
											block.setType(Material.GREEN_CONCRETE_POWDER, false);
										} else if (block.getType().equals(Material.GRANITE)) {
											block.setType(Material.YELLOW_TERRACOTTA, false);
										} else if (block.getType().equals(Material.STONE)) {
											block.setType(Material.SANDSTONE, false);
										} else if (block.getType().equals(Material.OAK_PLANKS)) {
											block.setType(Material.ACACIA_PLANKS, false);
										} else if (block.getType().equals(Material.OAK_FENCE)) {
											block.setType(Material.ACACIA_FENCE, false);
										} else if (block.getType().equals(Material.STRIPPED_DARK_OAK_LOG)) {
											block.setType(Material.STRIPPED_BIRCH_LOG, false);
										} else if (block.getType().equals(Material.STRIPPED_OAK_LOG)) {
											block.setType(Material.STRIPPED_SPRUCE_LOG, false);
										} else if (block.getType().equals(Material.OAK_LEAVES)) {
											block.setType(Material.ACACIA_LEAVES, false);
										} else if (block.getType().equals(Material.ANDESITE)) {
											block.setType(Material.SANDSTONE_WALL, false);
										} else if (block.getType().equals(Material.ANDESITE_WALL)) {
											block.setType(Material.SANDSTONE, false);
										}

									}

								}

							}
						}
					}
				}
			}.runTaskLater(plugin, 1);
		}

	}

}
