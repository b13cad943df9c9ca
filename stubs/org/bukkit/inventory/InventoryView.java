// Stand-in for Bukkit's inventory view.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * A record here; Bukkit's view also gives a title and type.
 */
public record InventoryView(Inventory getTopInventory, Inventory getBottomInventory, Player getPlayer) {
}
