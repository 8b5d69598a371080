/*
 * Builds the chat color menu: a 36-slot inventory titled "Chat Colors" holding sixteen color
 * items, an about item and a close item. Before the items are placed, the one whose code matches
 * the player's stored "chatcolor" value is passed to setSelected. The title and display names are
 * the exact strings InventoryClickListener compares against, so changing one side means changing
 * the other. The method only builds and returns the inventory, and the caller shows it to the
 * player.
 */
package dev.bririrex.colorfulchat.menus;

import dev.bririrex.colorfulchat.ColorfulChat;

import static dev.bririrex.colorfulchat.utils.ColorfulChatUtils.makeItem;
import static dev.bririrex.colorfulchat.utils.ColorfulChatUtils.setSelected;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ColorMenu {
    public Inventory openMenu(Player player) {
        // Thirty-six slots are four rows of nine, numbered 0 to 35. The title given here is how
        // the click listener recognizes this menu.
        Inventory inventory = Bukkit.createInventory(null, 36, "Chat Colors");

        // Item creation
        ItemStack aqua = makeItem(Material.LIGHT_BLUE_DYE, "§bAqua", "§eClick to set your chat color to aqua");
        // The full name, including the white "(Black)" suffix, is the string the click listener
        // matches.
        ItemStack black = makeItem(Material.BLACK_DYE, "§0Black §f(Black)", "§eClick to set your chat color to black");
        ItemStack blue = makeItem(Material.BLUE_DYE, "§9Blue", "§eClick to set your chat color to blue");
        ItemStack darkAqua = makeItem(Material.CYAN_DYE, "§3Dark Aqua", "§eClick to set your chat color to dark aqua");
        ItemStack darkBlue = makeItem(Material.LAPIS_LAZULI,"§1Dark Blue", "§eClick to set your chat color to dark blue");
        ItemStack darkGray = makeItem(Material.GRAY_DYE, "§8Dark Gray", "§eClick to set your chat color to dark gray");
        ItemStack darkGreen = makeItem(Material.GREEN_DYE, "§2Dark Green", "§eClick to set your chat color to dark green");
        ItemStack darkPurple = makeItem(Material.PURPLE_DYE, "§5Dark Purple", "§eClick to set your chat color to dark purple");
        ItemStack darkRed = makeItem(Material.REDSTONE, "§4Dark Red", "§eClick to set your chat color to dark red");
        ItemStack gold = makeItem(Material.GOLD_INGOT, "§6Gold", "§eClick to set your chat color to gold");
        ItemStack gray = makeItem(Material.LIGHT_GRAY_DYE, "§7Gray", "§eClick to set your chat color to gray");
        ItemStack green = makeItem(Material.LIME_DYE, "§aGreen", "§eClick to set your chat color to green");
        ItemStack lightPurple = makeItem(Material.MAGENTA_DYE, "§dLight Purple", "§eClick to set your chat color to light purple");
        ItemStack red = makeItem(Material.RED_DYE, "§cRed", "§eClick to set your chat color to red");
        ItemStack white = makeItem(Material.WHITE_DYE, "§fWhite", "§eClick to set your chat color to white");
        ItemStack yellow = makeItem(Material.YELLOW_DYE, "§eYellow", "§eClick to set your chat color to yellow");
        // The click listener closes the menu when an item with this name is clicked.
        ItemStack close = makeItem(Material.BARRIER, "§cClose", "§eClose GUI");
        // No case in the click listener matches this name, so clicking it only closes the menu.
        ItemStack about = makeItem(Material.PAPER, "§8[§c§lCo§6§llo§e§lrf§a§lul§9§lCh§5§lat§8] §lv1.0.0", "§eCommand §e/colorfulchat");

        // Mark the player's current chat color as selected
        PersistentDataContainer container = player.getPersistentDataContainer();
        // JoinListener stores a default under this key whenever a player joins without one.
        String color = container.get(new NamespacedKey(ColorfulChat.getPlugin(), "chatcolor"), PersistentDataType.STRING);

        // Each of the sixteen codes maps to the item that stores that code when clicked. For
        // example, "§6" marks the gold ingot.
        switch (color) {
            case "§b":
                setSelected(aqua);
                break;
            case "§0":
                setSelected(black);
                break;
            case "§9":
                setSelected(blue);
                break;
            case "§3":
                setSelected(darkAqua);
                break;
            case "§1":
                setSelected(darkBlue);
                break;
            case "§8":
                setSelected(darkGray);
                break;
            case "§2":
                setSelected(darkGreen);
                break;
            case "§5":
                setSelected(darkPurple);
                break;
            case "§4":
                setSelected(darkRed);
                break;
            case "§6":
                setSelected(gold);
                break;
            case "§7":
                setSelected(gray);
                break;
            case "§a":
                setSelected(green);
                break;
            case "§d":
                setSelected(lightPurple);
                break;
            case "§c":
                setSelected(red);
                break;
            case "§f":
                setSelected(white);
                break;
            case "§e":
                setSelected(yellow);
                break;
            // Any other value, such as a default code outside this list, marks Gray.
            default:
                setSelected(gray);
                break;
        }

        // Slots 0 to 8 fill the first row, and slots 9 to 15 fill seven slots of the second row.
        // For example, gold starts the second row at slot 9.
        inventory.setItem(0, aqua);
        inventory.setItem(1, black);
        inventory.setItem(2, blue);
        inventory.setItem(3, darkAqua);
        inventory.setItem(4, darkBlue);
        inventory.setItem(5, darkGray);
        inventory.setItem(6, darkGreen);
        inventory.setItem(7, darkPurple);
        inventory.setItem(8, darkRed);
        inventory.setItem(9, gold);
        inventory.setItem(10, gray);
        inventory.setItem(11, green);
        inventory.setItem(12, lightPurple);
        inventory.setItem(13, red);
        inventory.setItem(14, white);
        inventory.setItem(15, yellow);
        // The fourth row starts at slot 27, so slot 30 is its fourth column and slot 31 its fifth.
        inventory.setItem(30, about);
        inventory.setItem(31, close);
        // The item marked by setSelected above is already in its slot, so the menu reflects the
        // current color as soon as it is shown.
        return inventory;
    }
}
