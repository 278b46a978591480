/*
 * Handles the menu command with two subcommands. create opens an empty inventory of the given size
 * and title. edit loads a saved menu YAML (data.name, data.size, data.items.<slot>.itemstack) and
 * fills each stored slot. Both store the menu name in the player's persistent data under
 * "opened-inv" before opening the inventory. loadInventoryFromFile reads a different layout: size
 * and title under data, with every other key there taken as an item.
 */
package xyz.lorbeto.menumaker.commands;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

import xyz.lorbeto.menumaker.MenuMaker;
import xyz.lorbeto.menumaker.PDC;

public class menumaker implements TabExecutor{
    /**
     * Resolved when the handler is constructed; onEnable creates these handlers after the plugin
     * instance exists.
     */
    MenuMaker plugin = MenuMaker.getPlugin(MenuMaker.class);

    @Override
    public boolean onCommand(@Nonnull CommandSender commandSender, @Nonnull Command command,
                             @Nonnull String label, @Nonnull String[] args) {

        Player player = (Player) commandSender;

        if (args.length == 0) {
            return false;
        }
        // Subcommands other than create and edit skip every case and reach the final return false.
        switch (args[0]){
            case "create": {
                // For example, /mm create 27 shop &6Shop gives size "27", file name shop and title
                // words from index 3 onward.
                if (args.length < 3) {
                    return false;
                }
                //if menu does not exists create a new one
                File menuFile = new File(plugin.getDataFolder() + "/menus/", args[2] + ".yml");
                // Rejects names whose resolved path leaves the menus folder, e.g. ../config.
                if (!isInMenusFolder(menuFile)) {
                    commandSender.sendMessage(ChatColor.RED + "Invalid menu name");
                    return false;
                }
                if (menuFile.exists()) {
                    commandSender.sendMessage(ChatColor.RED + "Menu already exists. Use /mm edit " + args[2]);
                    return false;
                } else {

                    // Each word gets a trailing space, so &6My Shop becomes "§6My Shop "; with no
                    // title words the title is "".
                    StringBuilder nameBuilder = new StringBuilder();
                    for (int i = 3; i < args.length; i++) {
                        nameBuilder.append(args[i]).append(" ");
                    }
                    //create inventory; a size that is no number, or not 9, 18 … 54, is refused
                    Inventory inventory;
                    // NumberFormatException extends IllegalArgumentException, so this one catch
                    // covers both a non-numeric size and a size that createInventory refuses.
                    try {
                        inventory = Bukkit.createInventory(null, Integer.parseInt(args[1]), ChatColor.translateAlternateColorCodes('&', nameBuilder.toString()));
                    } catch (IllegalArgumentException e) {
                        commandSender.sendMessage(ChatColor.RED + "Invalid menu size");
                        return false;
                    }

                    //open inventory
                    PDC.WritePlayerPDC(player, "opened-inv", PersistentDataType.STRING, args[2]);
                    // The menu name is written before the inventory opens, so it is already stored
                    // when the window appears.
                    player.openInventory(inventory);
                }

                return true;
            }

            case "edit":{
                if (args.length < 2) {
                    return false;
                }
                File mFile = new File(plugin.getDataFolder() + "/menus/", args[1] + ".yml");
                if (!isInMenusFolder(mFile)) {
                    commandSender.sendMessage(ChatColor.RED + "Invalid menu name");
                    return false;
                }
                // An existing file is required, which keeps edit from opening menus that were
                // never saved.
                if(!mFile.exists()){
                    commandSender.sendMessage(ChatColor.RED + "Menu does not exists. Use /mm create <size> <name> <Display Name>");
                    return false;
                }else{
                    //open inventory
                    YamlConfiguration menuConfig = YamlConfiguration.loadConfiguration(mFile);
                    // getString returns null and getInt returns 0 when the key is missing from the
                    // file.
                    String name = menuConfig.getString("data.name");
                    int size = menuConfig.getInt("data.size");

                    // Extra words replace the saved title for this opening only; nothing is
                    // written back here.
                    if(args.length > 2){
                        StringBuilder nameBuilder = new StringBuilder();
                        for (int i = 2; i < args.length; i++) {
                            nameBuilder.append(args[i]).append(" ");
                        }
                        name = ChatColor.translateAlternateColorCodes('&', nameBuilder.toString());
                    }

                    // Checked only with assertions enabled; otherwise a missing name is passed on
                    // as null.
                    assert name != null;
                    Inventory menu = Bukkit.createInventory(null, size, name);

                    //fill with items
                    for (int ii = 0; ii < size; ii++) {
                        // Slots are looked up by index from 0 to size - 1, e.g. data.items.0 to
                        // data.items.26 for size 27; missing entries leave the slot empty.
                        if (menuConfig.getObject("data.items." + ii + ".itemstack", ItemStack.class) != null) {
                            menu.setItem(ii, menuConfig.getObject("data.items." + ii + ".itemstack", ItemStack.class));
                        }
                    }

                    // The PDC write comes before openInventory, as in create.
                    PDC.WritePlayerPDC(player, "opened-inv", PersistentDataType.STRING, args[1]);
                    player.openInventory(menu);
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<String> onTabComplete(@Nonnull CommandSender commandSender, @Nonnull Command command,
                                      @Nonnull String label, @Nonnull String[] args) {
        List<String> completetions = new ArrayList<>();

        // Case 2 has no break, but it is the last case, so nothing falls through.
        switch (args.length){
            case 1:{
                completetions.add("create");
                completetions.add("edit");
                completetions.add("delete");
                break;
            }

            case 2:{
                // The offered sizes are the multiples of 9 up to 54 that chest inventories accept.
                if(args[0].equals("create")){
                    completetions.add("9");
                    completetions.add("18");
                    completetions.add("27");
                    completetions.add("36");
                    completetions.add("45");
                    completetions.add("54");
                }
            }
        }

        return completetions;
    }

    /**
     * toAbsolutePath plus normalize removes "." and ".." segments before the prefix test, e.g.
     * menus/../config.yml resolves outside base and is refused. The equality check rejects a name
     * that resolves to the menus folder itself.
     */
    private boolean isInMenusFolder(File file) {
        Path base = new File(plugin.getDataFolder() + "/menus/").toPath().toAbsolutePath().normalize();
        Path target = file.toPath().toAbsolutePath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }

    /**
     * Returns null when the file has no data section. Otherwise every key under data except size
     * and title is read as an ItemStack and added with addItem, which fills the first free slot
     * and stacks similar items, so saved positions are not kept.
     */
    public static Inventory loadInventoryFromFile(File file) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

        if(!config.contains("data")){
            return null;
        }else{
            ConfigurationSection dataSection = config.getConfigurationSection("data");

            //size and title
            Inventory inventory = Bukkit.createInventory(null, dataSection.getInt("size"), dataSection.getString("title"));

            //items
            for (String key : dataSection.getKeys(false)) {
                if(key.equals("size") || key.equals("title")){
                    continue;
                }
                ItemStack item = dataSection.getItemStack(key);
                inventory.addItem(item);
            }

            return inventory;
        }
    }

}
