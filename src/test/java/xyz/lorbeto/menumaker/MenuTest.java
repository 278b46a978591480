/*
 * Covers the /mm menu editor from a player's side: create opens an empty menu and stores its name
 * in the player's persistent data, close saves it as YAML under the plugin folder, and edit
 * reopens it. Refusals, completion and loading an inventory straight from a file are checked too.
 */
package xyz.lorbeto.menumaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

import xyz.lorbeto.menumaker.commands.menumaker;

class MenuTest extends PlayerTest {
    /**
     * Each refused /mm ends with this line, which is the command's usage, sent when the command
     * returns false.
     */
    static final String USAGE = "/mm create <size> <name> <title…> | /mm edit <name> [title…]\n";

    @Test
    void createOpensAnEmptyColouredMenu() {
        // The title words are joined with a trailing space, so &6Shop becomes §6Shop plus a space,
        // giving two spaces before the slot count.
        assertEquals("hand: {type=AIR, amount=1}\nmenu: §6Shop  (27 slots)\n", type("/menumaker create 27 shop &6Shop", "show"));
        assertEquals("shop", PDC.GetPlayerPDC(server.player, "opened-inv", PersistentDataType.STRING));
        type("close");
        assertEquals("§cMenu already exists. Use /mm edit shop\n" + USAGE, type("/mm create 27 shop x"));
        assertEquals("§cInvalid menu name\n" + USAGE, type("/mm create 27 ../x y"));
        assertEquals(USAGE + USAGE, type("/mm", "/mm create 27"));
    }

    @Test
    void closeSavesTheMenuOnce() {
        type("/mm create 27 shop &6Shop", "/createitem stone \"&aBig Rock\"", "put 4");
        assertEquals("§bmenu saved as plugins/menumaker/menus/shop.yml\n", type("close"));
        File file = new File(folder, "plugins/menumaker/menus/shop.yml");
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(file);
        // The saved name keeps that trailing space.
        assertEquals("§6Shop ", saved.getString("data.name"));
        assertEquals(27, saved.getInt("data.size"));
        assertEquals("{type=STONE, amount=1, name=§aBig Rock}", saved.getItemStack("data.items.4.itemstack").toString());

        // With the file gone and no menu open, a second close prints nothing and writes no file.
        file.delete();
        assertEquals("", type("close"));
        assertFalse(file.exists());
    }

    @Test
    void editReopensTheSavedItemsUnderANewTitle() {
        type("/mm create 18 shop &6Shop", "/createitem stone", "put 4", "/createitem dirt", "put 17", "close");
        assertEquals("hand: {type=AIR, amount=1}\nmenu: §6Shop  (18 slots)\n  4: {type=STONE, amount=1}\n"
                + "  17: {type=DIRT, amount=1}\n", type("/mm edit shop", "show"));
        // Index 2 skips the save message of close and the hand line of show; edit itself prints
        // nothing.
        assertEquals("menu: §aNew  (18 slots)", type("close", "/mm edit shop &aNew", "show").split("\n")[2]);
        assertEquals("§cMenu does not exists. Use /mm create <size> <name> <Display Name>\n" + USAGE, type("/mm edit nothere"));
        assertEquals("§cInvalid menu name\n" + USAGE, type("/mm edit ../x"));
        assertEquals(USAGE, type("/mm edit"));
    }

    @Test
    void completesSubcommandsThenSizes() {
        assertEquals("[create, edit, delete]\n[9, 18, 27, 36, 45, 54]\n", type("tab /mm ", "tab /mm create "));
    }

    @Test
    void loadsAnInventoryFromTheDataSection() throws Exception {
        File file = new File(folder, "menu.yml");
        // Keys under data other than size and title are read as items in file order, filling slots
        // 0 and 1 here; dirt, with no amount, gets 1.
        Files.writeString(file.toPath(), "data:\n  size: 9\n  title: Shop\n  a: {type: STONE, amount: 3}\n  b: {type: DIRT}\n");
        Inventory inventory = menumaker.loadInventoryFromFile(file);
        assertEquals("Shop 9 {type=STONE, amount=3} {type=DIRT, amount=1}", inventory.getTitle() + " " + inventory.getSize()
                + " " + inventory.getItem(0) + " " + inventory.getItem(1));
        // A file without a data section gives null instead of an inventory.
        Files.writeString(file.toPath(), "other: 1\n");
        assertNull(menumaker.loadInventoryFromFile(file));
    }
}
