/*
 * Builds menu items from a material, a display name and lore lines, and marks an item as chosen by
 * replacing its lore with one green Selected line.
 */
package dev.bririrex.colorfulchat.utils;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds and marks the items of the chat color menus.
 */
public class ColorfulChatUtils {
    public static ItemMeta setSelected(ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        assert itemMeta != null;
        // Earlier lore is dropped, and the meta is written back before it is returned.
        itemMeta.setLore(Arrays.asList("§aSelected"));
        itemStack.setItemMeta(itemMeta);
        return itemMeta;
    }

    public static ItemStack makeItem(Material material, String displayName, String... lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta itemMeta = item.getItemMeta();
        assert itemMeta != null;
        itemMeta.setDisplayName(displayName);
        // Passing no lore arguments gives an empty lore list.
        itemMeta.setLore(Arrays.stream(lore).collect(Collectors.toList()));
        item.setItemMeta(itemMeta);
        return item;
    }
}
