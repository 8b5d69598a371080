// Stand-in for an inventory of the Minecraft server: see README.md.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    final ItemStack[] items;
    final InventoryView view;

    public StandInInventory(int size, String title) {
        items = new ItemStack[size];
        view = new InventoryView() {
            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Stores the given ItemStack itself, whereas a Bukkit server stores a copy.
        items[index] = item;
    }
}
