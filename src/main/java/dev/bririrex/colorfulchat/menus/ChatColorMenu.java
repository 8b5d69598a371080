/*
 * Builds a 36-slot chest inventory titled "Chat Colors" that holds sixteen dye items, one for each
 * chat color, plus an about paper and a close barrier. It reads the player's saved color code from
 * their persistent data under the plugin's "chatcolor" key. It marks the matching item through
 * ColorfulChatUtils.setSelected and then places every item in a fixed slot. The method only builds
 * and returns the inventory, so showing it to a player is left to the caller.
 */
package dev.bririrex.colorfulchat.menus;

import dev.bririrex.colorfulchat.ColorfulChat;
import dev.bririrex.colorfulchat.utils.ColorfulChatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ChatColorMenu {
    public static Inventory openMenu(Player player) {
        // A null holder leaves the inventory unowned, and 36 slots make four rows of nine, with
        // indexes 0 to 35.
        Inventory inv = Bukkit.createInventory(null, 36, "Chat Colors");

        // Color Items
        ItemStack aqua = ColorfulChatUtils.makeItem(Material.LIGHT_BLUE_DYE, "§bAqua", "§eClick to set your chat color to aqua");
        // Each display name starts with the same section-sign code that the switch below compares
        // against the stored value, so the "§0" prefix here pairs with case "§0".
        ItemStack black = ColorfulChatUtils.makeItem(Material.BLACK_DYE, "§0Black §f(Black)", "§eClick to set your chat color to black");
        ItemStack blue = ColorfulChatUtils.makeItem(Material.BLUE_DYE, "§9Blue", "§eClick to set your chat color to blue");
        ItemStack darkAqua = ColorfulChatUtils.makeItem(Material.CYAN_DYE, "§3Dark Aqua", "§eClick to set your chat color to dark aqua");
        // Dark blue reuses BLUE_DYE, and dark red below reuses RED_DYE, so each of these pairs
        // differs only in the color of its name, not in its material.
        ItemStack darkBlue = ColorfulChatUtils.makeItem(Material.BLUE_DYE, "§1Dark Blue", "§eClick to set your chat color to dark blue");
        ItemStack darkGray = ColorfulChatUtils.makeItem(Material.GRAY_DYE, "§8Dark Gray", "§eClick to set your chat color to dark gray");
        ItemStack darkGreen = ColorfulChatUtils.makeItem(Material.GREEN_DYE, "§2Dark Green", "§eClick to set your chat color to dark green");
        ItemStack darkPurple = ColorfulChatUtils.makeItem(Material.PURPLE_DYE, "§5Dark Purple", "§eClick to set your chat color to dark purple");
        ItemStack darkRed = ColorfulChatUtils.makeItem(Material.RED_DYE, "§4Dark Red", "§eClick to set your chat color to dark red");
        ItemStack gold = ColorfulChatUtils.makeItem(Material.ORANGE_DYE, "§6Gold", "§eClick to set your chat color to gold");
        ItemStack gray = ColorfulChatUtils.makeItem(Material.LIGHT_GRAY_DYE, "§7Gray", "§eClick to set your chat color to gray");
        ItemStack green = ColorfulChatUtils.makeItem(Material.LIME_DYE, "§aGreen", "§eClick to set your chat color to green");
        ItemStack lightPurple = ColorfulChatUtils.makeItem(Material.MAGENTA_DYE, "§dLight Purple", "§eClick to set your chat color to light purple");
        ItemStack red = ColorfulChatUtils.makeItem(Material.RED_DYE, "§cRed", "§eClick to set your chat color to red");
        ItemStack white = ColorfulChatUtils.makeItem(Material.WHITE_DYE, "§fWhite", "§eClick to set your chat color to white");
        ItemStack yellow = ColorfulChatUtils.makeItem(Material.YELLOW_DYE, "§eYellow", "§eClick to set your chat color to yellow");

        // Close Menu Item
        ItemStack close = ColorfulChatUtils.makeItem(Material.BARRIER, "§cClose", "§eClose GUI");

        // About Item
        ItemStack about = ColorfulChatUtils.makeItem(Material.PAPER, "§8[§c§lCo§6§llo§e§lrf§a§lul§9§lCh§5§lat§8] §lv1.0.0", "§eCommand §e/colorfulchat");

        // Finds players current chat color and selects it in the menu
        PersistentDataContainer container = player.getPersistentDataContainer();
        // The stored value is the raw color code string, such as "§b", saved under the key
        // "chatcolor" in the plugin's namespace.
        String chatColor = container.get(new NamespacedKey(ColorfulChat.getPlugin(), "chatcolor"),PersistentDataType.STRING);

        // Every item is created fresh on each call, so marking one here changes only this menu's
        // copy and no shared item.
        switch (chatColor) {
            case "§b":
                ColorfulChatUtils.setSelected(aqua);
                break;
            case "§0":
                ColorfulChatUtils.setSelected(black);
                break;
            case "§9":
                ColorfulChatUtils.setSelected(blue);
                break;
            case "§3":
                ColorfulChatUtils.setSelected(darkAqua);
                break;
            case "§1":
                ColorfulChatUtils.setSelected(darkBlue);
                break;
            case "§8":
                ColorfulChatUtils.setSelected(darkGray);
                break;
            case "§2":
                ColorfulChatUtils.setSelected(darkGreen);
                break;
            case "§5":
                ColorfulChatUtils.setSelected(darkPurple);
                break;
            case "§4":
                ColorfulChatUtils.setSelected(darkRed);
                break;
            case "§6":
                ColorfulChatUtils.setSelected(gold);
                break;
            case "§7":
                ColorfulChatUtils.setSelected(gray);
                break;
            case "§a":
                ColorfulChatUtils.setSelected(green);
                break;
            case "§d":
                ColorfulChatUtils.setSelected(lightPurple);
                break;
            case "§c":
                ColorfulChatUtils.setSelected(red);
                break;
            case "§f":
                ColorfulChatUtils.setSelected(white);
                break;
            case "§e":
                ColorfulChatUtils.setSelected(yellow);
                break;
            // Any stored string not matched above, for example "§l", falls through to this branch,
            // so gray shows as the selected color.
            default:
                ColorfulChatUtils.setSelected(gray);
                break;
        }

        // Setting colors in menu
        inv.setItem(0, aqua);
        inv.setItem(1, black);
        inv.setItem(2, blue);
        inv.setItem(3, darkAqua);
        inv.setItem(4, darkBlue);
        inv.setItem(5, darkGray);
        inv.setItem(6, darkGreen);
        inv.setItem(7, darkPurple);
        inv.setItem(8, darkRed);
        inv.setItem(9, gold);
        inv.setItem(10, gray);
        inv.setItem(11, green);
        inv.setItem(12, lightPurple);
        inv.setItem(13, red);
        inv.setItem(14, white);
        inv.setItem(15, yellow);

        // Slot 30 is 3 × 9 + 3, the fourth slot of the bottom row, and slot 31 is the fifth, so
        // close sits in the exact middle of that row with about just to its left.
        inv.setItem(30, about);
        inv.setItem(31, close);

        // No state is kept between calls, so each call returns a new inventory built from the
        // player's current stored color.
        return inv;
    }
}
