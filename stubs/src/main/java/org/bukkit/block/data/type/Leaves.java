// Stand-in for the Bukkit API, not the real server.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

public interface Leaves extends BlockData {
    void setPersistent(boolean persistent);

    boolean isPersistent();
}
