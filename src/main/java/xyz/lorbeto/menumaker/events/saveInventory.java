/*
 * Saves an edited menu to a YAML file under the plugin's menus folder when a player closes an
 * inventory. Only closes where the player's "opened-inv" data key holds a name are handled; that
 * key is removed, the file path is checked to stay inside the folder, and then the title, size and
 * each slot's item are written.
 */
package xyz.lorbeto.menumaker.events;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;

import xyz.lorbeto.menumaker.MenuMaker;
import xyz.lorbeto.menumaker.PDC;

public class saveInventory implements Listener {

	@EventHandler
	public void onPlayerCloseMenuEditor(InventoryCloseEvent event) throws IOException {

		Player player = (Player) event.getPlayer();
		String inventoryName = (String) PDC.GetPlayerPDC(player, "opened-inv", PersistentDataType.STRING);

		if (inventoryName != null) {
			// Cleared before the path check, so even a rejected name ends the editing session.
			PDC.DeletePlayerPDC(player, "opened-inv");
			MenuMaker plugin = MenuMaker.getPlugin(MenuMaker.class);
			Files.createDirectories(Paths.get(plugin.getDataFolder() + "/menus"));
			File menusFolder = new File(plugin.getDataFolder()+"/menus/");
			File menuFile = new File(menusFolder, inventoryName + ".yml");
			// A name such as "../x" resolves outside the menus folder and is dropped unsaved.
			if (!menuFile.getCanonicalFile().toPath().startsWith(menusFolder.getCanonicalFile().toPath())) {
				return;
			}
			// Loading the existing file first keeps any keys this method does not overwrite.
			YamlConfiguration menuConfig = YamlConfiguration.loadConfiguration(menuFile);
			Inventory menu = event.getInventory();
			InventoryView view = event.getView();

			menuConfig.set("data.name", view.getTitle());
			menuConfig.set("data.size", menu.getSize());

			int i = 0;

			// Slot i maps to data.items.i, so a 27-slot chest writes entries 0 to 26; setting null
			// removes a key, so identifiers are always cleared.
			for (ItemStack item : menu.getContents()) {
				if (item != null) {
					menuConfig.set("data.items." + i + ".itemstack", item);
					menuConfig.set("data.items." + i + ".identifier", null);
				} else {
					menuConfig.set("data.items." + i + ".itemstack", null);
					menuConfig.set("data.items." + i + ".identifier", null);
				}
				i++;
			}
			
			menuConfig.save(menuFile);
			player.sendMessage(ChatColor.AQUA+"menu saved as plugins/menumaker/menus/"+inventoryName+".yml");
			
		}

	}
}
