// WorldGuard stand-in.
package com.sk89q.worldguard.protection;

import org.bukkit.Location;

public interface RegionManager {
    ApplicableRegionSet getApplicableRegions(Location location);
}
