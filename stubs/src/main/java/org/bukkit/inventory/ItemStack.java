// Stand-in for the Bukkit server API: see README.md.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps the meta it is given.
 */
public class ItemStack {
    private ItemMeta meta = new Meta();

    public ItemStack(Material type) {
    }

    public ItemMeta getItemMeta() {
        // This stub returns its stored meta itself, while Bukkit's getItemMeta returns a copy.
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore = List.of();

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public List<String> getLore() {
            return lore;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore;
        }
    }
}
