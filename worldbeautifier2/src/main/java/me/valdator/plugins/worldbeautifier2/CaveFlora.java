package me.valdator.plugins.worldbeautifier2;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;

public class CaveFlora extends BlockPopulator{

	@Override
	public void populate(World world, Random random, Chunk source) {
		

		// Ten tries per chunk, and nextInt(15) keeps x and z in 0..14.
		for (int t = 0 ; t < 10 ; t++) {

			// Coordinate x and z position in chunk
            int x = random.nextInt(15);
            int z = random.nextInt(15);

			// Iterate through y trying to find a surface
            for (int y = 100; y > 5; y--) {
			
                // The scan never stops at the first hit, so every air-exposed stone in the column
                // may get a mushroom; at y 100 the height check passes 60 times in 100.
                Block block = source.getBlock(x, y, z);

                // if block is stone and is air-exposed
				if (block.getType().equals(Material.STONE)) {
					// 50% chance, less likely above y 60, only with air above
					if (random.nextBoolean() && random.nextInt(y) < 60 && block.getRelative(0, 1, 0).isEmpty()) {
					
						if (new Random().nextBoolean()) { 
							block.getRelative(0, 1, 0).setType(Material.RED_MUSHROOM, false);
						}
						else {
							block.getRelative(0, 1, 0).setType(Material.BROWN_MUSHROOM, false);
						}

					}
				}
			}

		}

	}

}
