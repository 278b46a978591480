/*
 * Sets the stack amount of the item in the player's main hand from the first argument; a missing
 * or non-numeric argument returns false so Bukkit shows the usage text.
 */
package xyz.lorbeto.menumaker.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class setsize implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command,
                             @NotNull String label, @NotNull String[] args) {
        if (args.length == 0){
            return false;
        }
        // Only parsing failures are caught; the amount is not range-checked here.
        try {
            ((Player)commandSender).getInventory().getItemInMainHand().setAmount(Integer.parseInt(args[0]));
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }
}
