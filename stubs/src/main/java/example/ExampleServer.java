// Plays the server: loads the plug-in and hands it a block break.
package example;

import static org.mockito.Mockito.*;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
    public static BlockBreakEvent breakBlock(Material hand, int fortune, boolean op, boolean denyLighter,
            boolean cancelled, int exp, ItemStack... drops) throws Exception {
        final ItemStack item = hand == null ? null : new ItemStack(hand);
        if (fortune > 0) {
            item.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, fortune);
        }
        final Server server = mock(Server.class, RETURNS_DEEP_STUBS);
        final List<Listener> listeners = new ArrayList<>();
        final WorldGuardPlugin wg = mock(WorldGuardPlugin.class, RETURNS_DEEP_STUBS);
        when(server.getLogger()).thenReturn(Logger.getLogger("Server"));
        doAnswer(a -> listeners.add(a.getArgument(0))).when(server.getPluginManager()).registerEvents(any(), any());
        when(server.getPluginManager().getPlugin("WorldGuard")).thenReturn(wg);
        Bukkit.setServer(server);
        final Properties yml = new Properties();
        // Reads plugin.yml as Java properties, whose key: value form fits the main line; Bukkit
        // parses the file as YAML.
        yml.load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
        final BlockBreakEvent event = mock(BlockBreakEvent.class, RETURNS_DEEP_STUBS);
        final boolean[] state = {cancelled};
        when(event.isCancelled()).thenAnswer(a -> state[0]);
        doAnswer(a -> state[0] = a.getArgument(0)).when(event).setCancelled(anyBoolean());
        when(event.getPlayer().getItemInHand()).thenReturn(item);
        when(event.getPlayer().isOp()).thenReturn(op);
        when(event.getExpToDrop()).thenReturn(exp);
        when(event.getBlock().getDrops()).thenReturn(Arrays.asList(drops));
        when(event.getBlock().getWorld().spawn(any(), eq(ExperienceOrb.class))).thenReturn(mock(ExperienceOrb.class));
        when(wg.getRegionManager(event.getPlayer().getWorld()).getApplicableRegions(event.getBlock().getLocation())
                .allows(DefaultFlag.LIGHTER)).thenReturn(!denyLighter);
        // Calls every public @EventHandler method with this event, whatever its parameter type or
        // priority; Bukkit picks handlers by event type and runs them in priority order.
        for (final Listener listener : listeners) {
            for (final Method m : listener.getClass().getMethods()) {
                if (m.isAnnotationPresent(EventHandler.class)) {
                    m.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        final BlockBreakEvent event = breakBlock(Material.DIAMOND_PICKAXE, 3, false, false, false, 0,
                new ItemStack(Material.GOLD_ORE));
        System.out.println("Cancelled: " + event.isCancelled());
        System.out.println("Given: " + mockingDetails(event.getPlayer().getInventory()).getInvocations());
    }
}
