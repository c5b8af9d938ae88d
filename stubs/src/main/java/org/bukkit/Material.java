// Bukkit stand-in.
package org.bukkit;

/**
 * Only ten constants, far fewer than Bukkit's Material.
 */
public enum Material {
    AIR, DIAMOND, DIAMOND_PICKAXE, EMERALD, GOLD_INGOT, GOLD_ORE, IRON_INGOT, IRON_ORE, PRISMARINE_CRYSTALS, SEA_LANTERN
}
