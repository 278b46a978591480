/*
 * Takes a copy of the held item's meta, clears the name on that copy and writes it back, then
 * confirms in aqua.
 */
package xyz.lorbeto.menumaker.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

/**
 * Removes the custom name from the item in the main hand. The lore stays.
 */
public class removename implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command,
                             @NotNull String label, @NotNull String[] args) {
        ItemStack item = ((Player) commandSender).getInventory().getItemInMainHand();
        ItemMeta meta = item.getItemMeta();

        // Air has no meta, so an empty hand ends here; returning false also gets the command's
        // usage sent.
        if (meta == null){
            commandSender.sendMessage("No item");
            return false;
        }
        meta.setDisplayName(null);
        // The meta is a copy, so the item changes only once it is set back.
        item.setItemMeta(meta);
        commandSender.sendMessage(ChatColor.AQUA + "Name removed");

        return true;
    }
}
