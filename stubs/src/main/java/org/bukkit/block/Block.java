// Bukkit stand-in.
package org.bukkit.block;

import java.util.Collection;
import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public interface Block {
    Location getLocation();
    World getWorld();
    Collection<ItemStack> getDrops();
    void setType(Material type);
}
