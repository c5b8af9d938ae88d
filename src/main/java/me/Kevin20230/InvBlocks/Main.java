/*
 * Plugin entry point: enabling it logs a startup line and creates the block-break listener, which
 * registers itself.
 */
package me.Kevin20230.InvBlocks;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        Bukkit.getServer().getLogger().info("Plugin is turning on");
        new BlockHandler(this);
    }

    @Override
    public void onDisable() {
    }
}
