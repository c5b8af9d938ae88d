// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.*;

public interface Player {
    World getWorld();
    boolean isOp();
    ItemStack getItemInHand();
    PlayerInventory getInventory();
    void updateInventory();
}
