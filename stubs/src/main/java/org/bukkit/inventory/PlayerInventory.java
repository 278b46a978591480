// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Slot 0 is the held slot. */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, "Inventory");
    }

    /** The held stack itself, or a new air stack when the hand is empty. */
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(0);
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}
