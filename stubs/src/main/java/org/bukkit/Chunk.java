// Stand-in for Bukkit's Chunk, a 16x16 column of a world.
package org.bukkit;

import org.bukkit.block.BlockState;

public interface Chunk {
    BlockState[] getTileEntities();
}
