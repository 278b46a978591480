// Stand-in for the Bukkit API.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    public PersistentDataContainer() {
    }

    public PersistentDataContainer(PersistentDataContainer from) {
        values.putAll(from.values);
    }

    public <T> void set(NamespacedKey key, PersistentDataType<T> type, T value) {
        // A null value is stored here; Bukkit throws IllegalArgumentException instead.
        values.put(key, type.type.cast(value));
    }

    /** Null when the key is not set. */
    public <T> T get(NamespacedKey key, PersistentDataType<T> type) {
        return type.type.cast(values.get(key));
    }

    public void remove(NamespacedKey key) {
        values.remove(key);
    }
}
