// Stand-in for a player on the Minecraft server: see README.md. What the player is sent or shown
// is printed.
package standin;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

class StandInPlayer implements Player {
    final String name;
    private final List<String> permissions;
    private final DataContainer data;
    private final boolean playedBefore;
    private final PrintStream out;
    StandInInventory open;

    /**
     * A player who joined before under the same name keeps their data.
     */
    StandInPlayer(String name, List<String> permissions, StandInPlayer before, PrintStream out) {
        this.name = name;
        this.permissions = permissions;
        this.data = before == null ? new DataContainer() : before.data;
        this.playedBefore = before != null;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the names given on join count here, while Bukkit also grants permissions to
        // operators and by default.
        return permissions.contains(permission);
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        open = (StandInInventory) inventory;
        out.println(name + " opened \"" + open.view.getTitle() + "\"");
        for (int slot = 0; slot < open.items.length; slot++) {
            if (open.items[slot] != null) {
                ItemMeta meta = open.items[slot].getItemMeta();
                out.println(slot + ": " + Stream.concat(Stream.of(meta.getDisplayName()), meta.getLore().stream())
                        .collect(Collectors.joining(" | ")));
            }
        }
        return open.view;
    }

    @Override
    public void closeInventory() {
        if (open != null) {
            out.println(name + " closed \"" + open.view.getTitle() + "\"");
            open = null;
        }
    }

    /**
     * Keeps each value under its key and type.
     */
    private static class DataContainer implements PersistentDataContainer {
        private final Map<List<Object>, Object> values = new HashMap<>();

        @Override
        public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
            // Values are stored under key and type together, so one key can hold a value per type;
            // Bukkit keeps one value per key.
            values.put(List.of(key, type), value);
        }

        @Override
        public <T, Z> boolean has(NamespacedKey key, PersistentDataType<T, Z> type) {
            return values.containsKey(List.of(key, type));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
            return (Z) values.get(List.of(key, type));
        }
    }
}
