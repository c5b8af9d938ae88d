// Bukkit stand-in.
package org.bukkit;

public interface World {
    <T> T spawn(Location location, Class<T> type);
}
