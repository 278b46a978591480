// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    /**
     * The owner is dropped; Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0) {
            throw new IllegalArgumentException("Chest size must be a multiple of 9 from 9 to 54, not " + size);
        }
        return new Inventory(size, title);
    }
}
