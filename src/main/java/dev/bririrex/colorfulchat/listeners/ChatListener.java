/*
 * Puts the sender's stored color code from their persistent data key "chatcolor" in front of each
 * chat message. Players with "chatcolor.custom" also get their '&' codes turned into real color
 * codes. The handler runs at the lowest priority, so it runs before other handlers and they see
 * the colored text.
 */
package dev.bririrex.colorfulchat.listeners;

import dev.bririrex.colorfulchat.ColorfulChat;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ChatListener implements Listener {
    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String message = e.getMessage();
        PersistentDataContainer data = p.getPersistentDataContainer();
        String color = data.get(new NamespacedKey(ColorfulChat.getPlugin(), "chatcolor"), PersistentDataType.STRING);

        // The stored code goes first, so any code the player types later in the message takes over
        // from that point on.
        message = color + message;
        if (p.hasPermission("chatcolor.custom")) {
            // This runs after the prefix is added. The stored code already uses the section sign,
            // so only '&' codes the player typed change.
            message = ChatColor.translateAlternateColorCodes('&', message);
        }
        e.setMessage(message);
    }
}
