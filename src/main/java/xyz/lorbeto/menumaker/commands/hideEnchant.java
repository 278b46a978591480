/*
 * Toggles the hide-enchantments flag on the item in the player's main hand and tells the player
 * the new state.
 */
package xyz.lorbeto.menumaker.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

public class hideEnchant implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command,
                             @NotNull String label, @NotNull String[] strings) {
        ItemStack item = ((Player) commandSender).getInventory().getItemInMainHand();
        // An empty hand holds air, for which getItemMeta returns null; that null is the check for
        // "no item" below.
        ItemMeta meta = item.getItemMeta();

        if (meta == null){
            commandSender.sendMessage("No item");
            return false;
        }
        if(meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS)){
            meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
            commandSender.sendMessage(ChatColor.AQUA + "Enchants will be shown");
        }else{
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            commandSender.sendMessage(ChatColor.AQUA + "Enchants won't be shown");
        }

        // Changes to the meta reach the item only through setItemMeta.
        item.setItemMeta(meta);

        return true;
    }
}
