// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * An interface here, whereas Bukkit's BlockBreakEvent is a class.
 */
public interface BlockBreakEvent {
    Player getPlayer();
    Block getBlock();
    int getExpToDrop();
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
