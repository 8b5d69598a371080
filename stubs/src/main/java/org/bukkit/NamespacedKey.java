// Stand-in for the Bukkit server API: see README.md.
package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/**
 * Two keys made alike are equal: the plug-in's lower-case name and the key.
 */
public final class NamespacedKey {
    private final String id;

    public NamespacedKey(Plugin plugin, String key) {
        id = plugin.getName().toLowerCase(Locale.ROOT) + ":" + key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NamespacedKey && ((NamespacedKey) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
