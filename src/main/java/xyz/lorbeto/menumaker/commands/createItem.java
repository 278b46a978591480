/*
 * Handles the item creation command in the form material ["name"] ["lore line" ...]. It rejoins
 * Bukkit's arguments and re-splits them with MenuMaker.getArgs so quoted names survive. It then
 * builds the item, turns & color codes into real ones, and adds the result to the sender's
 * inventory. Tab completion offers matching material names for the first argument, then hint
 * strings for the name or for lore lines.
 */
package xyz.lorbeto.menumaker.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xyz.lorbeto.menumaker.MenuMaker;

public class createItem implements TabExecutor{

    @Override
    public boolean onCommand(@Nonnull CommandSender commandSender, @Nonnull Command command,
                             @Nonnull String label, @Nonnull String[] args) {
        // Bukkit splits on every space, so a name "My Item" arrives as two pieces; joining them
        // with spaces restores the text before getArgs splits it again.
        StringBuilder argsString = new StringBuilder();
        for (String ss: args) {
            argsString.append(ss).append(" ");
        }

        //arguments processing to support quoted strings
        List<String> processedArgs = MenuMaker.getArgs(argsString.toString());

        // Matching is case-insensitive because the name is upper-cased first, e.g. diamond_sword
        // becomes DIAMOND_SWORD; an unknown name yields null and goes to the error branch.
        if(!processedArgs.isEmpty() && Material.getMaterial(processedArgs.get(0).toUpperCase()) != null){
            //create new ItemStack
            ItemStack item = new ItemStack(Objects.requireNonNull(Material.getMaterial(processedArgs.get(0).toUpperCase())));

            //rename item
            if (processedArgs.size() > 1){
                // The assert is checked only when the JVM runs with assertions enabled.
                ItemMeta itemMeta = item.getItemMeta();
                assert itemMeta != null;
                // The '&' codes become section-sign color codes, e.g. &cShop shows as red "Shop".
                itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', processedArgs.get(1)));

                //add lore
                if(processedArgs.size() > 2){
                    //remove used arguments
                    processedArgs.remove(0);
                    // Removing index 0 twice drops the material and the name, e.g. [stone, Name,
                    // a, b] becomes [a, b], leaving only lore lines.
                    processedArgs.remove(0);

                    //add colors to lore strings
                    for (int i = 0; i < processedArgs.size(); i++) {
                        processedArgs.set(i, ChatColor.translateAlternateColorCodes('&', processedArgs.get(i)));
                    }

                    // The whole remaining list becomes the lore, one line per argument, in typed
                    // order.
                    itemMeta.setLore(processedArgs);
                }

                // The meta is written back only inside this branch, so an item given without a
                // name keeps its default meta.
                item.setItemMeta(itemMeta);
            }

            //add item to inventory
            ((Player) commandSender).getInventory().addItem(item);

            return true;
        }else{
            // Returning false afterwards makes Bukkit also show the command's usage text.
            commandSender.sendMessage(ChatColor.RED + "chybí argument");
        }

        return false;
    }

    @Override
    public List<String> onTabComplete(@Nonnull CommandSender commandSender, @Nonnull Command command,
                                      @Nonnull String label, @Nonnull String[] args) {
        List<String> completetion = new ArrayList<>();

        StringBuilder argsString = new StringBuilder();
        for (String ss: args) {
            argsString.append(ss).append(" ");
        }

        //arguments processing to support quoted strings
        List<String> processedArgs = MenuMaker.getArgs(argsString.toString());

        //list of materials
        if (args.length == 1){
            // Matching uses contains, not a prefix, so typing sword lists every material whose
            // lowercase name includes it; input typed in upper case matches nothing.
            for (Material m: Material.values()) {
                String mname = m.name().toLowerCase();

                if (mname.contains(args[0])){
                    completetion.add(mname);
                }
            }
        }else if(processedArgs.size() > 2 || processedArgs.size() == 2 && args[args.length - 1].isEmpty()){
            //string completetion; an empty argument being typed is dropped by getArgs, so it counts here
            completetion.add("\"lore linka\"");
        } else {
            //string completetion
            completetion.add("\"název itemu\"");
        }
        return completetion;
    }
}
