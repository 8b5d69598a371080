/*
 * Handles clicks in the inventory titled "Chat Colors". It reads the display name of the clicked
 * item, stores the matching section-sign code under the player's "chatcolor" key, and confirms the
 * change in chat. Clicks are routed by string equality alone, so the title and every case name
 * must match the strings ColorMenu gives its items exactly, color codes included. ChatListener and
 * ColorMenu later read back the value written here.
 */
package dev.bririrex.colorfulchat.listeners;

import dev.bririrex.colorfulchat.ColorfulChat;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class InventoryClickListener implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        // The whole view title is compared, so any inventory opened with this exact title is
        // treated as the color menu.
        if (e.getView().getTitle().equals("Chat Colors")) {
            // The click is cancelled first, so nothing can be put into the menu. An empty slot or
            // an item without meta then returns early and leaves the menu open.
            e.setCancelled(true);
            if (e.getCurrentItem() == null) return;
            if (e.getCurrentItem().getItemMeta() == null) return;
            // The display name includes its color codes, such as "§bAqua", so an item with a plain
            // or changed name matches no case.
            String name = e.getCurrentItem().getItemMeta().getDisplayName();

            // For example, a click on the item named "§0Black §f(Black)" stores "§0" and reports
            // the color as "Black".
            switch (name) {
                case "§bAqua":
                    setChatColor(p, "§b", "Aqua");
                    break;
                case "§0Black §f(Black)":
                    setChatColor(p, "§0", "Black");
                    break;
                case "§9Blue":
                    setChatColor(p, "§9", "Blue");
                    break;
                case "§3Dark Aqua":
                    setChatColor(p, "§3", "Dark Aqua");
                    break;
                case "§1Dark Blue":
                    setChatColor(p, "§1", "Dark Blue");
                    break;
                case "§8Dark Gray":
                    setChatColor(p, "§8", "Dark Gray");
                    break;
                case "§2Dark Green":
                    setChatColor(p, "§2", "Dark Green");
                    break;
                case "§5Dark Purple":
                    setChatColor(p, "§5", "Dark Purple");
                    break;
                case "§4Dark Red":
                    setChatColor(p, "§4", "Dark Red");
                    break;
                case "§6Gold":
                    setChatColor(p, "§6", "Gold");
                    break;
                case "§7Gray":
                    setChatColor(p, "§7", "Gray");
                    break;
                case "§aGreen":
                    setChatColor(p, "§a", "Green");
                    break;
                case "§dLight Purple":
                    setChatColor(p, "§d", "Light Purple");
                    break;
                case "§cRed":
                    setChatColor(p,"§c", "Red");
                    break;
                case "§fWhite":
                    setChatColor(p, "§f", "White");
                    break;
                case "§eYellow":
                    setChatColor(p, "§e", "Yellow");
                    break;
                case "§cClose":
                    p.closeInventory();
                    break;
                // Unlisted names, such as the about item, leave the stored color as it was.
                default:
                    break;
            }
            // Every other click on an item in the menu, including the about item and default
            // cases, closes the menu; the cancel above keeps the item in it.
            p.closeInventory();
        }
    }

    /**
     * Overwrites any earlier value under the key that the other listeners and the menu read. The
     * confirmation prints the name in its own color: for code "§b" and "Aqua", the text becomes
     * "§bAqua" followed by "§e!".
     */
    private void setChatColor(Player p, String code, String color) {
        PersistentDataContainer data = p.getPersistentDataContainer();
        data.set(new NamespacedKey(ColorfulChat.getPlugin(), "chatcolor"), PersistentDataType.STRING, code);

        p.sendMessage("§8[§c§lCo§6§llo§e§lrf§a§lul§9§lCh§5§lat§8] §eChat color changed to: " + code + color + "§e!");
    }
}
