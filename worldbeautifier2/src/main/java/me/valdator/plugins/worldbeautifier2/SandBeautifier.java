/*
 * Turns beach and desert chunks sandy. The biome at block (5, 5, 5) is checked once, and only on a
 * match are all heights below the world's maximum walked. An else-if chain swaps grass, dirt,
 * stone, gravel, andesite, granite and oak pieces for sand, sandstone, clay, terracotta and other
 * woods, with some swaps also needing a coin flip.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;

public class SandBeautifier extends BlockPopulator {

	@Override
	public void populate(World world, Random random, Chunk source) {
		// Testing before the loops means other chunks cost no block reads and draw no random
		// numbers.
		Biome biome = source.getBlock(5, 5, 5).getBiome();
		if (biome.equals(Biome.BEACH) || biome.equals(Biome.DESERT) || biome.equals(Biome.DESERT_HILLS)
				|| biome.equals(Biome.DESERT_LAKES)) {
			for (int x = 0; x < 16; x++) {
				for (int z = 0; z < 16; z++) {
					for (int y = 0; y < world.getMaxHeight(); y++) {
						// nextInt needs a positive bound
						if (y > 24 || (y > 0 && random.nextInt(y) > 16)) {
							// This is the same roll as the cold populators: from y 18 to 24 the
							// chance is (y - 17) / y, for example 7 in 24 at y 24.
							Block block = source.getBlock(x, y, z);
							if (block.getType().equals(Material.GRASS_BLOCK)) {
								block.setType(Material.SAND, false);
							} else if (block.getType().equals(Material.DIRT)) {
								block.setType(Material.SAND, false);
							} else if (block.getType().equals(Material.GRAVEL) && random.nextBoolean()) {
								block.setType(Material.GREEN_CONCRETE_POWDER, false);
							} else if (block.getType().equals(Material.ANDESITE) && random.nextBoolean()) {
								block.setType(Material.CLAY, false);
							} else if (block.getType().equals(Material.GRANITE) && random.nextBoolean()) {
								block.setType(Material.YELLOW_TERRACOTTA, false);
							} else if (block.getType().equals(Material.STONE)) {
								block.setType(Material.SANDSTONE, false);
							} else if (block.getType().equals(Material.OAK_PLANKS)) {
								block.setType(Material.ACACIA_PLANKS, false);
							} else if (block.getType().equals(Material.OAK_FENCE)) {
								block.setType(Material.ACACIA_FENCE, false);
							} else if (block.getType().equals(Material.STRIPPED_DARK_OAK_LOG) && random.nextBoolean()) {
								block.setType(Material.STRIPPED_BIRCH_LOG, false);
							} else if (block.getType().equals(Material.STRIPPED_OAK_LOG)) {
								block.setType(Material.STRIPPED_SPRUCE_LOG, false);
							} else if (block.getType().equals(Material.OAK_LEAVES)) {
								block.setType(Material.ACACIA_LEAVES, false);
							}
						}
					}
				}
			}
		}
	}
}
