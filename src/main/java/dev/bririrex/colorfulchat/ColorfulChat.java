/*
 * Plug-in entry point: on enable it keeps its own instance for getPlugin, writes the bundled
 * config.yml if it is absent, and registers the chat, inventory click and join listeners. The join
 * listener is handed the configured default-color. Any command routed here opens a freshly built
 * color menu for a player and answers any other sender with a prefixed error.
 */
package dev.bririrex.colorfulchat;

import dev.bririrex.colorfulchat.listeners.ChatListener;
import dev.bririrex.colorfulchat.listeners.InventoryClickListener;
import dev.bririrex.colorfulchat.listeners.JoinListener;
import dev.bririrex.colorfulchat.menus.ColorMenu;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ColorfulChat extends JavaPlugin {
    /**
     * Null until onEnable runs.
     */
    private static ColorfulChat plugin;

    /**
     * The enabled plug-in, for the NamespacedKey of the stored chat color.
     */
    public static ColorfulChat getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        plugin = this;
        // Runs before getConfig below, so the file that getConfig reads is already in the data
        // folder.
        saveDefaultConfig();

        Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
        Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), this);
        Bukkit.getPluginManager().registerEvents(new JoinListener(getConfig().getString("default-color")), this);
    }

    /**
     * /chatcolor, or its alias /colorfulchat, opens the color menu for the player who typed it.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // A new ColorMenu is built on each call, so the menu reflects the player's state at
            // that moment.
            p.openInventory(new ColorMenu().openMenu(p));
        } else {
            sender.sendMessage("§8[§c§lCo§6§llo§e§lrf§a§lul§9§lCh§5§lat§8] §cOnly players can choose a chat color.");
        }
        // Returning true keeps Bukkit from sending the command's usage text, even after the
        // console error.
        return true;
    }
}
