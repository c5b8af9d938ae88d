/*
 * Intercepts block breaks so that mined items go straight into the player's inventory instead of
 * dropping on the ground. The constructor registers the listener, and one handler does all the
 * work. It looks up the WorldGuard regions at the broken block and leaves breaks in regions that
 * deny the lighter flag to normal handling. Otherwise it cancels the event, gives the drops to the
 * player and clears the block to air itself. With a Fortune tool, gold and iron ore become ingots,
 * prismarine crystal drops become sea lanterns, and other drops have their amount replaced by a
 * Fortune-derived count.
 */
package me.Kevin20230.InvBlocks;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockHandler implements Listener {
    private Main pl;

    /**
     * Registering here means that creating the object is enough to start receiving block-break
     * events.
     */
    public BlockHandler(Main pl) {
        this.pl = pl;
        pl.getServer().getPluginManager().registerEvents(this, pl);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockBreakEvent event) {
        final Player p = event.getPlayer();
        // WorldGuard must be loaded, since the cast and the region lookup below rely on that
        // plugin being present.
        final WorldGuardPlugin wg = (WorldGuardPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
        final ApplicableRegionSet set = wg.getRegionManager(p.getWorld()).getApplicableRegions(event.getBlock().getLocation());
        // Regions that deny the lighter flag keep normal drops; ops holding a diamond pickaxe can't break there
        if (!set.allows(DefaultFlag.LIGHTER)) {
            if (p.isOp() && p.getItemInHand() != null&& p.getItemInHand().getType() == Material.DIAMOND_PICKAXE ) {
                event.setCancelled(true);
            }
            return;
        }
        // The handler has no ignoreCancelled setting, so this check is what leaves breaks already
        // cancelled by other listeners untouched.
        if (!event.isCancelled()) {
            if (p.getItemInHand() != null) {
                if (p.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS)) {


                    // Count for converted and multiplied drops: Fortune III gives 3/8 + 3 = 0 + 3
                    // = 3, and a level of 8 would give 1 + 3 = 4.
                    final int loots = (event.getPlayer().getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS) /8) +3;
                    final int fortuneLevel = (event.getPlayer().getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
                    final Collection<ItemStack> drops = event.getBlock().getDrops();
                    int exp = event.getExpToDrop();
                    // contains uses ItemStack equality, which also compares amounts, so this
                    // matches a drop of exactly one gold ore.
                    if (drops.contains(new ItemStack(Material.GOLD_ORE))) {
                        p.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, loots));
                        p.updateInventory();
                        exp = exp +10;
                        event.getBlock().getWorld().spawn(event.getBlock().getLocation(), ExperienceOrb.class).setExperience(exp);
                        // Cancelling stops the vanilla drop and break, so the block is removed by
                        // setting it to air right after.
                        event.setCancelled(true);
                        event.getBlock().setType(Material.AIR);
                        return;
                    }
                    if (drops.contains(new ItemStack(Material.PRISMARINE_CRYSTALS))) {
                        p.getInventory().addItem(new ItemStack(Material.SEA_LANTERN, loots));
                        p.updateInventory();
                        // No experience orb is spawned for this conversion.
                        exp = 0;
                        event.setCancelled(true);
                        event.getBlock().setType(Material.AIR);
                        return;
                    }
                    if (drops.contains(new ItemStack(Material.IRON_ORE))) {
                        p.getInventory().addItem(new ItemStack(Material.IRON_INGOT, loots));
                        p.updateInventory();
                        exp = exp +10;
                        event.getBlock().getWorld().spawn(event.getBlock().getLocation(), ExperienceOrb.class).setExperience(exp);
                        event.setCancelled(true);
                        event.getBlock().setType(Material.AIR);
                        return;
                    }
                    // Diamond and emerald get the raw Fortune level on top of the loop below.
                    if (drops.contains(new ItemStack(Material.DIAMOND))) {
                        p.getInventory().addItem(new ItemStack(Material.DIAMOND, fortuneLevel));
                        p.updateInventory();
                        exp = exp +10;
                    } else if (drops.contains(new ItemStack(Material.EMERALD))) {
                        p.getInventory().addItem(new ItemStack(Material.EMERALD, fortuneLevel));
                        p.updateInventory();
                        exp = exp +10;
                    }
                    // Each drop's amount is overwritten, not added to, so with Fortune III a coal
                    // ore drop becomes 3 coal.
                    for (final ItemStack drop : drops) {
                        drop.setAmount(loots);
                        p.getInventory().addItem(drop);
                        p.updateInventory();
                    }
                    // Skips spawning an orb when there is no experience, for example for blocks
                    // that give none and were not diamond or emerald.
                    if (exp > 0){
                        event.getBlock().getWorld().spawn(event.getBlock().getLocation(), ExperienceOrb.class).setExperience(exp);
                    }
                    event.getBlock().setType(Material.AIR);
                    event.setCancelled(true);
                    return;
                }
                // A tool without Fortune hands over the vanilla drops and the event's experience
                // unchanged.
                final Collection<ItemStack> drops = event.getBlock().getDrops();
                for (final ItemStack d : drops) {
                    p.getInventory().addItem(d);
                }
                if (event.getExpToDrop() > 0) {
                    event.getBlock().getWorld().spawn(event.getBlock().getLocation(), ExperienceOrb.class).setExperience(event.getExpToDrop());
                }
                event.setCancelled(true);
                event.getBlock().setType(Material.AIR);
                return;
            }
            // When getItemInHand returns null, the drops still go to the inventory but no
            // experience orb is spawned.
            final Collection<ItemStack> drops = event.getBlock().getDrops();
            for (final ItemStack d : drops) {
                p.getInventory().addItem(d);
            }
            event.setCancelled(true);
            event.getBlock().setType(Material.AIR);
            return;
        }
    }
}
