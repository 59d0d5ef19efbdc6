/*
 * Adds andesite spikes to cave ceilings and floors in each new chunk by scanning every column from
 * y 5 up to five below the world's max height. A stone block over four blocks of cave air may
 * become andesite with one or two andesite walls hanging below it. A stone block under three
 * blocks of cave air may grow a one-wall stub upward. Both checks run on the same stone block, so
 * one block can be tried as both ceiling and floor.
 */
package me.valdator.plugins.worldbeautifier2;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;

public class CaveSpikes extends BlockPopulator{

	@Override
	public void populate(World world, Random random, Chunk source) {

		for (int x = 0 ; x < 16 ; x++){
            for (int z = 0 ; z < 16 ; z++){

                for (int y = 5; y < world.getMaxHeight()-5; y++){
                    Block block = source.getBlock(x, y, z);

                    if (block.getType().equals(Material.STONE)) {

                        if (block.getRelative(0, -1, 0).getType().equals(Material.CAVE_AIR) &&
                            block.getRelative(0, -2, 0).getType().equals(Material.CAVE_AIR) &&
                            block.getRelative(0, -3, 0).getType().equals(Material.CAVE_AIR) &&
                            block.getRelative(0, -4, 0).getType().equals(Material.CAVE_AIR)) {
                            // Only rolls 97, 98 and 99 pass, so about 3 in 100 qualifying ceiling
                            // blocks become spikes.
                            if (random.nextInt(100) > 96) {
                                block.setType(Material.ANDESITE, false);

                                // Rolls above 30 (69 in 100) give a one-block spike; the rest also
                                // get a second wall when the block below that is still cave air.
                                if (random.nextInt(100) > 30) block.getRelative(0, -1, 0).setType(Material.ANDESITE_WALL, false);
                                else {
                                    block.getRelative(0, -1, 0).setType(Material.ANDESITE_WALL, false);
                                    if (block.getRelative(0, -2, 0).getType().equals(Material.CAVE_AIR)) block.getRelative(0, -2, 0).setType(Material.ANDESITE_WALL, false);
                                }
                            }
                        }

                        if (random.nextBoolean()) {
                            if (block.getRelative(0, 1, 0).getType().equals(Material.CAVE_AIR) &&
                            block.getRelative(0, 2, 0).getType().equals(Material.CAVE_AIR) &&
                            block.getRelative(0, 3, 0).getType().equals(Material.CAVE_AIR)) {
                            if (random.nextInt(100) > 96 && random.nextBoolean()) {
                                block.setType(Material.ANDESITE, false);
                                block.getRelative(0, 1, 0).setType(Material.ANDESITE_WALL, false);
                            }
                        }

                        }

                    }
                }
            }
        }

	}

}
