/*
 * Recolours cold-biome underground as a block populator. For each column of the chunk it walks
 * heights 0 to 253, and when the chunk's biome is cold or frozen it swaps stone, cobblestone,
 * walls, granite and lava for ice, concrete, glass panes and obsidian. Above 24 every matching
 * block changes, and lower down a random roll thins the change out.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;

public class ColdCaves extends BlockPopulator {

	public void populate(World world, Random random, Chunk source) {
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 254; y++) {
					// The biome is read from the fixed block (5, 5, 5), so that one spot decides
					// for the whole chunk, and the same value is fetched again on every pass.
					Biome biome = source.getBlock(5, 5, 5).getBiome();
					if (biome.equals(Biome.SNOWY_TAIGA) || biome.equals(Biome.SNOWY_BEACH)
					|| biome.equals(Biome.SNOWY_MOUNTAINS)
					|| biome.equals(Biome.SNOWY_TAIGA_HILLS)
					|| biome.equals(Biome.SNOWY_TAIGA_MOUNTAINS)
					|| biome.equals(Biome.FROZEN_OCEAN) || biome.equals(Biome.FROZEN_RIVER)
					|| biome.equals(Biome.DEEP_FROZEN_OCEAN)
					|| biome.equals(Biome.COLD_OCEAN)
					|| biome.equals(Biome.DEEP_COLD_OCEAN)
					|| biome.equals(Biome.ICE_SPIKES)
					|| biome.equals(Biome.SNOWY_TUNDRA)
						) {
						// Below y 25 only some blocks are converted; nextInt needs a positive bound
						if (y > 24 || (y > 0 && random.nextInt(y) > 16)) {
						// Example: at y = 20 the draw is 0 to 19 and only 17, 18 or 19 pass, so 3
						// in 20; at y 17 or lower the draw can never exceed 16.
						Block block = source.getBlock(x, y, z);
						Material mat = block.getType();
						if (mat.equals(Material.STONE)) {
							block.setType(Material.PACKED_ICE, false);
						}
						if (mat.equals(Material.COBBLESTONE_WALL)) {
							block.setType(Material.BLUE_STAINED_GLASS_PANE, false);
						}
						if (mat.equals(Material.MOSSY_COBBLESTONE_WALL)) {
							block.setType(Material.CYAN_STAINED_GLASS_PANE, false);
						}
						if (mat.equals(Material.COBBLESTONE)) {
							block.setType(Material.WHITE_CONCRETE, false);
						}
						if (mat.equals(Material.GRANITE)) {
							block.setType(Material.ICE, false);
						}
						if (mat.equals(Material.LAVA)) {
							block.setType(Material.OBSIDIAN, false);
						}
					}
				}
			}
		}
	}
	}
}
