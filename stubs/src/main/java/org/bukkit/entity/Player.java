// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;

/** Messages go to the given stream. With no menu open, the open view is the player's own inventory. */
public class Player implements CommandSender {
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private InventoryView view = new InventoryView(this, inventory);

    public Player(PrintStream out) {
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Bukkit also fires an InventoryOpenEvent here; this does not.
     */
    public void openInventory(Inventory menu) {
        view = new InventoryView(this, menu);
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    /**
     * Bukkit fires InventoryCloseEvent when closing; this does not, and Server.type sends one
     * itself.
     */
    public void closeInventory() {
        view = new InventoryView(this, inventory);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }
}
