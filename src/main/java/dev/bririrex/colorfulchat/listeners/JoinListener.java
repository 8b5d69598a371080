/*
 * Runs on every join and makes sure the player has a "chatcolor" value, storing the default from
 * the constructor when none exists, so later readers of that key find one. Players joining for the
 * first time then get up to two chat hints, depending on the "chatcolor.change" and
 * "chatcolor.custom" permissions.
 */
package dev.bririrex.colorfulchat.listeners;

import dev.bririrex.colorfulchat.ColorfulChat;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.persistence.PersistentDataType;

public class JoinListener implements Listener {
    /**
     * Stored unchanged for players without a value. ColorMenu highlights Gray for any code it does
     * not list.
     */
    private final String DEFAULT_COLOR;

    public JoinListener(String DEFAULT_COLOR) {
        this.DEFAULT_COLOR = DEFAULT_COLOR;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        if (!p.getPersistentDataContainer().has(new NamespacedKey(ColorfulChat.getPlugin(), "chatcolor"), PersistentDataType.STRING)) {
            // The statement above checks if a player object has a color chosen for them in the data container
            // if not it stores the default color for them

            p.getPersistentDataContainer().set(new NamespacedKey(ColorfulChat.getPlugin(), "chatcolor"), PersistentDataType.STRING, DEFAULT_COLOR);
        }

        // hasPlayedBefore is false only on a first join, so these hints appear once, while the
        // default check above runs on every join.
        if (!p.hasPlayedBefore()) {
            if (p.hasPermission("chatcolor.change")) {
                p.sendMessage("§8[§c§lCo§6§llo§e§lrf§a§lul§9§lCh§5§lat§8]" +
                        " §eWelcome to the server! This server is running a plugin called Colorful Chat which allows users to set their chat color. " +
                        "To modify yours type §a/chatcolor §eand select your perfect color!");
            }
            // This check is independent of the one above, so a player holding both permissions
            // gets both messages.
            if (p.hasPermission("chatcolor.custom")) {
                p.sendMessage("§8[§c§lCo§6§llo§e§lrf§a§lul§9§lCh§5§lat§8]" +
                        " §eYour account also has access to use custom chat formatting colors in chat to use them simply include the §a& §echaracter " +
                        "and the corresponding color id and the server will handle the rest!");
            }
        }
    }
}
