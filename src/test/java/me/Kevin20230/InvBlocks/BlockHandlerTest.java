/*
 * Drives the plug-in's block-break handling through ExampleServer.breakBlock and then verifies the
 * mocks it built: the stacks given to the inventory, the experience set on the spawned orb, the
 * block set to air and the cancelled flag.
 */
package me.Kevin20230.InvBlocks;

import static example.ExampleServer.breakBlock;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.bukkit.Material;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.*;
import org.junit.Test;

public class BlockHandlerTest {
    /**
     * Deep stubs return the same inventory mock on every call, so verifying this one sees what the
     * handler added.
     */
    private static PlayerInventory given(BlockBreakEvent e) {
        return e.getPlayer().getInventory();
    }

    /**
     * Returns the single orb mock that spawn was stubbed to give for any location, so the null
     * location here still matches.
     */
    private static ExperienceOrb orb(BlockBreakEvent e) {
        return e.getBlock().getWorld().spawn(null, ExperienceOrb.class);
    }

    @Test
    public void pickUp() throws Exception {
        for (Material hand : new Material[] {null, DIAMOND_PICKAXE}) {
            final BlockBreakEvent e = breakBlock(hand, 0, false, false, false, hand == null ? 0 : 7, new ItemStack(DIAMOND, 2));
            verify(given(e)).addItem(new ItemStack(DIAMOND, 2));
            // With no tool the event drops 0 experience, so setExperience(7) must not happen; with
            // the pickaxe, one orb gets the 7.
            verify(orb(e), times(hand == null ? 0 : 1)).setExperience(7);
            verify(e.getBlock()).setType(AIR);
            assertTrue(e.isCancelled());
        }
    }

    @Test
    public void smelting() throws Exception {
        // Fortune 8 on one gold ore is expected to yield 4 ingots and 10 experience, although the
        // event itself drops none.
        BlockBreakEvent e = breakBlock(DIAMOND_PICKAXE, 8, false, false, false, 0, new ItemStack(GOLD_ORE));
        verify(given(e)).addItem(new ItemStack(GOLD_INGOT, 4));
        verify(e.getBlock()).setType(AIR);
        verify(orb(e)).setExperience(10);
        e = breakBlock(DIAMOND_PICKAXE, 3, false, false, false, 0, new ItemStack(PRISMARINE_CRYSTALS));
        verify(given(e)).addItem(new ItemStack(SEA_LANTERN, 3));
    }

    @Test
    public void fortuneDrops() throws Exception {
        // Fortune 5 on one diamond must reach the inventory as two stacks, of 5 and 3, and the 4
        // dropped experience becomes 14.
        final BlockBreakEvent e = breakBlock(DIAMOND_PICKAXE, 5, false, false, false, 4, new ItemStack(DIAMOND));
        verify(given(e)).addItem(new ItemStack(DIAMOND, 5));
        verify(given(e)).addItem(new ItemStack(DIAMOND, 3));
        verify(orb(e)).setExperience(14);
    }

    @Test
    public void worldGuard() throws Exception {
        // With LIGHTER denied, nothing is given either way, and the event ends up cancelled only
        // for an operator.
        for (boolean op : new boolean[] {true, false}) {
            final BlockBreakEvent e = breakBlock(DIAMOND_PICKAXE, 0, op, true, false, 0, new ItemStack(DIAMOND));
            verify(given(e), never()).addItem(any());
            assertEquals(op, e.isCancelled());
        }
    }

    @Test
    public void alreadyCancelled() throws Exception {
        // An event that arrives cancelled must be left alone: nothing is given and setCancelled is
        // never called.
        final BlockBreakEvent e = breakBlock(null, 0, false, false, true, 0, new ItemStack(DIAMOND));
        verify(given(e), never()).addItem(any());
        verify(e, never()).setCancelled(anyBoolean());
    }
}
