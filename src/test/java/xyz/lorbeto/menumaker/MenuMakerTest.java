/*
 * Checks the plugin's startup and two helpers: MenuMaker.getArgs, which splits an argument line
 * while keeping quoted words together, and PDC, which writes, reads and deletes persistent data on
 * players and item metas.
 */
package xyz.lorbeto.menumaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

class MenuMakerTest extends PlayerTest {

    @Test
    void enableRegistersTheCommandsAndLogs() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Bukkit.getLogger().addHandler(handler);
        // start runs a second time here, after the setup run, so this server's enable log goes
        // through the handler.
        start();
        // StreamHandler buffers, so it is flushed before the log is read; it is removed again
        // because the named logger is shared by all tests.
        handler.flush();
        Bukkit.getLogger().removeHandler(handler);
        assertTrue(log.toString().contains("plugin enabled"));
        for (String name : List.of("mm", "createitem", "enchantitem", "hideenchant", "setsize", "removename")) {
            assertNotNull(server.getPluginCommand(name).getExecutor(), name);
        }
    }

    @Test
    void getArgsKeepsQuotedWordsTogether() {
        assertEquals(List.of("stone", "Big Rock", "x"), MenuMaker.getArgs("stone \"Big Rock\" x"));
        // Without a closing quote the words stay apart and the quote mark stays on the first one.
        assertEquals(List.of("stone", "\"Big", "Rock"), MenuMaker.getArgs("stone \"Big Rock"));
    }

    @Test
    void pdcStoresUnderThePluginsKeys() {
        PDC.WritePlayerPDC(server.player, "opened-inv", PersistentDataType.STRING, "shop");
        // The value sits under the menumaker namespace, so a key built by hand reads it back.
        NamespacedKey key = new NamespacedKey("menumaker", "opened-inv");
        assertEquals("shop", server.player.getPersistentDataContainer().get(key, PersistentDataType.STRING));
        PDC.DeletePlayerPDC(server.player, "opened-inv");
        assertNull(PDC.GetPlayerPDC(server.player, "opened-inv", PersistentDataType.STRING));

        ItemMeta meta = PDC.WriteItemMetaPDC(new ItemStack(Material.STONE).getItemMeta(), "id", PersistentDataType.STRING, "a");
        assertEquals("a", PDC.GetItemMetaPDC(meta, "id", PersistentDataType.STRING));
        // Capitals and a space break the [a-z0-9._/-] key rule, so the lookup throws.
        assertThrows(IllegalArgumentException.class, () -> PDC.GetPlayerPDC(server.player, "Opened Inv", PersistentDataType.STRING));
    }
}
