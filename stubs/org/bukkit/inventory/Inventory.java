// Stand-in for Bukkit's inventory.
package org.bukkit.inventory;

public record Inventory(InventoryHolder getHolder, ItemStack[] items, String getTitle) {

	public Inventory(InventoryHolder holder, int size, String title) {
		this(holder, new ItemStack[size], title);
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/**
	 * Stores the given stack itself; Bukkit stores a copy, so later edits to the stack don't reach
	 * the slot.
	 */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
