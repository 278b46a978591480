/*
 * Static helpers that read, write and remove values in the persistent data containers of players
 * and item metas. Each key string is wrapped in a NamespacedKey owned by the MenuMaker plugin, so
 * keys are kept apart from those of other plugins. The type parameter is raw, which means a value
 * that does not match its PersistentDataType is caught only at runtime.
 */
package xyz.lorbeto.menumaker;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class PDC {

    //player PDC operations
    public static void WritePlayerPDC(Player player, String key, PersistentDataType type, Object value){
        // The NamespacedKey constructor rejects key strings with characters outside lowercase
        // letters, digits and . _ - /, such as upper case or spaces.
        NamespacedKey nKey = new NamespacedKey(MenuMaker.getPlugin(MenuMaker.class), key);
        PersistentDataContainer pdc = player.getPersistentDataContainer();

        pdc.set(nKey, type, value);
    }

    public static Object GetPlayerPDC(Player player, String key, PersistentDataType type){
        NamespacedKey nKey = new NamespacedKey(MenuMaker.getPlugin(MenuMaker.class), key);
        PersistentDataContainer pdc = player.getPersistentDataContainer();

        // Returns null when the player has no value under this key.
        return pdc.get(nKey, type);
    }

    public static void DeletePlayerPDC(Player player, String key){
        NamespacedKey nKey = new NamespacedKey(MenuMaker.getPlugin(MenuMaker.class), key);
        PersistentDataContainer pdc = player.getPersistentDataContainer();

        // Removing a key that is not present leaves the container unchanged.
        pdc.remove(nKey);
    }

    //item PDC operations
    public static ItemMeta WriteItemMetaPDC(ItemMeta itemMeta, String key, PersistentDataType type, Object value){
        NamespacedKey nKey = new NamespacedKey(MenuMaker.getPlugin(MenuMaker.class), key);
        PersistentDataContainer pdc = itemMeta.getPersistentDataContainer();

        pdc.set(nKey, type, value);

        return itemMeta;
    }

    public static Object GetItemMetaPDC(ItemMeta itemMeta, String key, PersistentDataType type){
        NamespacedKey nKey = new NamespacedKey(MenuMaker.getPlugin(MenuMaker.class), key);
        PersistentDataContainer pdc = itemMeta.getPersistentDataContainer();

        // Returns null when the key is absent, so callers must check before casting.
        return pdc.get(nKey, type);
    }
}
