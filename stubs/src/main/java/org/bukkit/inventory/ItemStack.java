// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.EnumMap;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private final Material type;
    private int amount;
    private final EnumMap<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Stores any level on any item; Bukkit throws for levels above the maximum or for items the
     * enchantment cannot go on.
     */
    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public boolean containsEnchantment(Enchantment enchantment) {
        return enchantments.containsKey(enchantment);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) {
            return false;
        }
        final ItemStack s = (ItemStack) o;
        return type == s.type && amount == s.amount && enchantments.equals(s.enchantments);
    }

    @Override
    public String toString() {
        return amount + " " + type + " " + enchantments;
    }
}
