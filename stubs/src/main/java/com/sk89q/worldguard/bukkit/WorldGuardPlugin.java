// WorldGuard stand-in.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.RegionManager;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Abstract here, unlike WorldGuard's concrete class.
 */
public abstract class WorldGuardPlugin extends JavaPlugin {
    public abstract RegionManager getRegionManager(World world);
}
