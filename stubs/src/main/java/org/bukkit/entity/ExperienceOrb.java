// Bukkit stand-in.
package org.bukkit.entity;

public interface ExperienceOrb {
    void setExperience(int experience);
}
