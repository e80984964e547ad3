// Stand-in for Bukkit's BlockState, here a tile entity of a chunk.
package org.bukkit.block;

public interface BlockState {
}
