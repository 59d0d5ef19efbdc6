/*
 * Dresses cold and frozen-biome chunks in snow and ice. The biome at block (5, 5, 5) is checked
 * once, and only on a match is every column walked from height 0 to 253. Blocks that pass the
 * height roll are tested against swaps for ground, wood, cobblestone, stone and lava. These cover
 * the underground swaps of the cold-cave populator plus surface and wood ones.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;

public class SnowBeautifier extends BlockPopulator {

	@Override
	public void populate(World world, Random random, Chunk source) {
		// Reading the biome once before the loops lets a non-matching chunk skip every block read
		// and random draw.
		Biome biome = source.getBlock(5, 5, 5).getBiome();
		if (biome.equals(Biome.SNOWY_TAIGA) || biome.equals(Biome.SNOWY_BEACH) || biome.equals(Biome.SNOWY_MOUNTAINS)
				|| biome.equals(Biome.SNOWY_TAIGA_HILLS) || biome.equals(Biome.SNOWY_TAIGA_MOUNTAINS)
				|| biome.equals(Biome.FROZEN_OCEAN) || biome.equals(Biome.FROZEN_RIVER)
				|| biome.equals(Biome.DEEP_FROZEN_OCEAN) || biome.equals(Biome.COLD_OCEAN)
				|| biome.equals(Biome.DEEP_COLD_OCEAN) || biome.equals(Biome.ICE_SPIKES)
				|| biome.equals(Biome.SNOWY_TUNDRA)) {
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					for (int y = 0; y < 254; y++) {
						// nextInt needs a positive bound
						if (y > 24 || (y > 0 && random.nextInt(y) > 16)) {
							// Below 25, nextInt(y) must exceed 16. At y = 18 only a draw of 17
							// passes, so 1 in 18, and y 17 or lower never converts.
							Block block = source.getBlock(x, y, z);
							Material mat = block.getType();
							// The type is read once into mat, and each swap ends in continue. So a
							// block changes at most once per pass, and later tests never see its
							// new type.
							if (mat.equals(Material.GRASS_BLOCK)) {
								block.setType(Material.SNOW_BLOCK, false);
								continue;
							}
							if (mat.equals(Material.DIRT)) {
								block.setType(Material.SNOW_BLOCK, false);
								continue;
							}
							if (mat.equals(Material.OAK_LEAVES)) {
								block.setType(Material.BIRCH_LEAVES, false);
								continue;
							}
							if (mat.equals(Material.OAK_PLANKS)) {
								block.setType(Material.DARK_OAK_PLANKS, false);
								continue;
							}
							if (mat.equals(Material.OAK_FENCE)) {
								block.setType(Material.SPRUCE_FENCE, false);
								continue;
							}
							if (mat.equals(Material.STRIPPED_DARK_OAK_LOG)) {
								block.setType(Material.STRIPPED_BIRCH_LOG, false);
								continue;
							}
							if (mat.equals(Material.STRIPPED_OAK_LOG)) {
								block.setType(Material.STRIPPED_SPRUCE_LOG, false);
								continue;
							}
							if (mat.equals(Material.GRAVEL)) {
								block.setType(Material.LIGHT_BLUE_CONCRETE_POWDER, false);
								continue;
							}
							if (mat.equals(Material.COBBLESTONE_WALL)) {
								block.setType(Material.BLUE_STAINED_GLASS_PANE, false);
								continue;
							}
							if (mat.equals(Material.MOSSY_COBBLESTONE_WALL)) {
								block.setType(Material.CYAN_STAINED_GLASS_PANE, false);
								continue;
							}
							if (mat.equals(Material.SAND)) {
								block.setType(Material.LIGHT_GRAY_CONCRETE_POWDER, false);
								continue;
							}
							if (mat.equals(Material.COBBLESTONE)) {
								block.setType(Material.WHITE_CONCRETE, false);
								continue;
							}
							if (mat.equals(Material.GRANITE)) {
								block.setType(Material.ICE, false);
								continue;
							}
							if (mat.equals(Material.STONE)) {
								block.setType(Material.PACKED_ICE, false);
								continue;
							}
							// The false argument turns physics off, so neighbouring blocks get no
							// update when lava becomes obsidian.
							if (mat.equals(Material.LAVA)) {
								block.setType(Material.OBSIDIAN, false);
								continue;
							}
						}
					}
				}
			}
		}
	}
}
