// Stand-in for WorldGuard, not the real WorldGuard.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

/**
 * Keeps only an id and two corners, without WorldGuard's flags or members.
 */
public abstract class ProtectedRegion {
    private final String id;
    private final BlockVector3 min;
    private final BlockVector3 max;

    ProtectedRegion(String id, BlockVector3 min, BlockVector3 max) {
        this.id = id;
        this.min = min;
        this.max = max;
    }

    public String getId() {
        return id;
    }

    public BlockVector3 getMinimumPoint() {
        return min;
    }

    public BlockVector3 getMaximumPoint() {
        return max;
    }
}
