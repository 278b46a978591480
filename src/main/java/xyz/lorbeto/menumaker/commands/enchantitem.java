/*
 * Applies an enchantment, chosen by its full namespaced key, to the item in the player's main
 * hand, with an optional level that defaults to 1. It uses the unsafe variant, so neither the
 * level nor the item type is checked against the enchantment's limits. Tab completion lists every
 * enchantment key for the first argument and levels 1 to 5 after that.
 */
package xyz.lorbeto.menumaker.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class enchantitem implements TabExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command,
                             @NotNull String label, @NotNull String[] args) {
        Player player = (Player) commandSender;
        ItemStack item = player.getInventory().getItemInMainHand();

        //item is not null or air, which an empty hand holds
        if (item == null || item.getType() == Material.AIR){
            commandSender.sendMessage("No item");
            return false;
        }

        // Returning false with no message lets Bukkit show the usage text.
        if (args.length == 0){
            return false;
        }

        //item enchanting
        for (Enchantment enchantment: Enchantment.values()) {
            // Keys compare as namespace:key, e.g. minecraft:sharpness, so a bare sharpness matches
            // no enchantment and the loop falls through to the error.
            if (enchantment.getKey().toString().equals(args[0])){
                int level = 1;
                //level stays 1 when missing or not a number
                if (args.length > 1){
                    try {
                        // Any integer is accepted, including 0, negative values or values above
                        // the normal maximum.
                        level = Integer.parseInt(args[1]);
                    } catch (NumberFormatException ignored) {
                    }
                }
                // addUnsafeEnchantment skips the level and item-type checks, so, for example, a
                // stick can get sharpness at level 10.
                item.addUnsafeEnchantment(enchantment, level);
                return true;
            }
        }

        commandSender.sendMessage(ChatColor.RED + "Wrong enchant");
        return false;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command,
                                      @NotNull String label, @NotNull String[] args) {
        List<String> completetions = new ArrayList<>();

        // Also covers zero arguments, so the full key list is offered before anything is typed.
        if (args.length <= 1){
            for (Enchantment enchantment: Enchantment.values()) {
                completetions.add(enchantment.getKey().toString());
            }
        }else{
            // These are only suggestions; the command parses any integer.
            completetions.add("1");
            completetions.add("2");
            completetions.add("3");
            completetions.add("4");
            completetions.add("5");
        }

        return completetions;
    }
}
