// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private final Map<String, Integer> enchants = new LinkedHashMap<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final PersistentDataContainer data;

    public ItemMeta() {
        data = new PersistentDataContainer();
    }

    private ItemMeta(ItemMeta from) {
        displayName = from.displayName;
        setLore(from.lore);
        enchants.putAll(from.enchants);
        flags.addAll(from.flags);
        data = new PersistentDataContainer(from.data);
    }

    @Override
    public ItemMeta clone() {
        return new ItemMeta(this);
    }

    /** Null removes the name. */
    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    /** Only the unsafe form, with no level cap, is called. */
    public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Bukkit's addEnchant returns whether it was added; this one returns nothing.
        enchants.put(enchantment.getKey().toString(), level);
    }

    public boolean hasItemFlag(ItemFlag flag) {
        return flags.contains(flag);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public void removeItemFlags(ItemFlag... itemFlags) {
        flags.removeAll(List.of(itemFlags));
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    /** Puts the name, lore, enchantments and flags that are set into an item's map. */
    public void serialize(Map<String, Object> map) {
        // Bukkit writes these under the item's meta key, not beside type and amount, and writes
        // the persistent data too, which is left out here and so lost on a save and reload.
        if (displayName != null) {
            map.put("name", displayName);
        }
        if (lore != null) {
            map.put("lore", new ArrayList<>(lore));
        }
        if (!enchants.isEmpty()) {
            map.put("enchantments", new LinkedHashMap<>(enchants));
        }
        if (!flags.isEmpty()) {
            map.put("flags", flags.stream().map(ItemFlag::name).toList());
        }
    }

    @SuppressWarnings("unchecked")
    public static ItemMeta deserialize(Map<String, Object> map) {
        ItemMeta meta = new ItemMeta();
        meta.displayName = (String) map.get("name");
        meta.setLore((List<String>) map.get("lore"));
        meta.enchants.putAll((Map<String, Integer>) map.getOrDefault("enchantments", Map.of()));
        ((List<String>) map.getOrDefault("flags", List.of())).forEach(flag -> meta.flags.add(ItemFlag.valueOf(flag)));
        return meta;
    }
}
