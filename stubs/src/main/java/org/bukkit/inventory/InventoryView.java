// Stand-in for the Bukkit server API: see README.md.
package org.bukkit.inventory;

public abstract class InventoryView {
    public abstract String getTitle();
}
