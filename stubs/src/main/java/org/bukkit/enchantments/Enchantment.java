// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment {
    /**
     * Only five enchantments exist here; Bukkit has every one in the game.
     */
    SHARPNESS, UNBREAKING, EFFICIENCY, FORTUNE, MENDING;

    public NamespacedKey getKey() {
        return new NamespacedKey("minecraft", name().toLowerCase());
    }
}
