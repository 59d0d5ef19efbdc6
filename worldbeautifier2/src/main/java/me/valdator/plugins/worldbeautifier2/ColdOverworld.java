/*
 * Turns the surface of snowy taiga and snowy tundra white. It checks the biome of each block
 * itself and, from height 25 to 249, changes grass to snow blocks, gravel to light blue concrete
 * powder and sand to light gray concrete powder.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.generator.BlockPopulator;

public class ColdOverworld extends BlockPopulator {
	public void populate(World world, Random random, Chunk source) {
			// Printed on every call, with no line break.
			System.out.print("COLD OVERWORLD");
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
			
				for (int y = 5; y < 250; y++) {
					Biome biome = source.getBlock(x, y, z).getBiome();
					if (biome.equals(Biome.SNOWY_TAIGA)
					|| biome.equals(Biome.SNOWY_TUNDRA)
						) {
							// Heights 5 to 24 pass the biome check but are left alone.
							if(y > 24) {
					if (source.getBlock(x, y, z).getType().equals(Material.GRASS_BLOCK)) {
						source.getBlock(x, y, z).setType(Material.SNOW_BLOCK, false);
					}
					if (source.getBlock(x, y, z).getType().equals(Material.GRAVEL)) {
						source.getBlock(x, y, z).setType(Material.LIGHT_BLUE_CONCRETE_POWDER, false);
					}
					if (source.getBlock(x, y, z).getType().equals(Material.SAND)) {
						source.getBlock(x, y, z).setType(Material.LIGHT_GRAY_CONCRETE_POWDER, false);
					}
				}
			}
		}
	}
	}
}
}
