// Stand-in for the Bukkit server API: see README.md.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent extends PlayerEvent {
    private String message;

    public AsyncPlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The chat line: the player's name, then the message.
     */
    public String getFormat() {
        return "<%1$s> %2$s";
    }
}
