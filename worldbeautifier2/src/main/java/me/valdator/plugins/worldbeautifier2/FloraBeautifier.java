/*
 * Decorates grass surfaces in each new chunk. A few random columns are scanned from y 250 down to
 * 17, and every grass block found directly below the current position gets leaves, hay or wheat
 * placed on it, or is turned into podzol.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Leaves;
import org.bukkit.generator.BlockPopulator;

public class FloraBeautifier extends BlockPopulator{

	@Override
	public void populate(World world, Random random, Chunk source) {
		
		// The bound is redrawn on every check, so the loop always runs at least twice but its
		// length varies.
		for (int i = 0 ; i < random.nextInt(4) + 2 ; i++){

            int x = random.nextInt(12)+2; // 2 -> 13
            int z = random.nextInt(12)+2;

            for (int y = 250 ; y > 16 ; y--){

                Block block = world.getBlockAt(source.getBlock(x, y, z).getLocation());
                Block block2 = world.getBlockAt(source.getBlock(x, y-1, z).getLocation());
                            
                if (block2.getType().equals(Material.GRASS_BLOCK)) {

					int chance = random.nextInt(100);

					// Rolls 0-19 (20 in 100) place leaves, rolls 20-29 go to hay or wheat, and the
					// other 70 turn the grass into podzol.
					if (chance < 20) {

						// leaves
						block.setType(Material.OAK_LEAVES, false);
						final Leaves leavesData = (Leaves)block.getBlockData();
						// Marked persistent so the game does not decay leaves that have no log
						// nearby.
						leavesData.setPersistent(true);
						block.setBlockData(leavesData, false);

					} else if (chance < 30) {

						if (block2.getBiome().equals(Biome.FOREST) || block2.getBiome().equals(Biome.FLOWER_FOREST)) {
							block2.setType(Material.HAY_BLOCK);
							if (random.nextBoolean()) {
								block.setType(Material.HAY_BLOCK, false);
							}
						} else {
							block.setType(Material.WHEAT, false);
						}


					} else if (chance < 50) {
						block2.setType(Material.PODZOL, false);
					} else {
						block2.setType(Material.PODZOL, false);
					}

                } 
                    
            }
		}
		
	}

}
