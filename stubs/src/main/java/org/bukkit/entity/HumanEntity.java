// Stand-in for the Bukkit server API: see README.md.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * Unlike Bukkit's HumanEntity, which extends LivingEntity and declares many more methods, this
 * stub declares only these three.
 */
public interface HumanEntity extends CommandSender {
    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    PersistentDataContainer getPersistentDataContainer();
}
