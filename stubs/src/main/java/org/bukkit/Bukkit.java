// Stand-in for the Bukkit server API: see README.md.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.StandInInventory;

public final class Bukkit {
    private static PluginManager pluginManager;

    private Bukkit() {
    }

    /**
     * Set by the stand-in server when it starts.
     */
    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }
}
