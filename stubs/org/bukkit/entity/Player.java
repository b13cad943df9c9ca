// Stand-in for Bukkit's player: prints what it opens.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	private final String locale;
	public InventoryView view;

	public Player(String name, String locale) {
		super(name);
		this.locale = locale;
	}

	/**
	 * Derived from the name, so it stays the same across starts, unlike Bukkit's account ids.
	 */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes());
	}

	public String getLocale() {
		return locale;
	}

	/**
	 * Also prints the slots, joining runs of equal items, so empty slots 1 to 53 print as "1-53:
	 * null"; the bottom is a new empty 36-slot inventory, not the player's own.
	 */
	public InventoryView openInventory(Inventory inv) {
		System.out.println("== " + inv.getTitle());
		for (int i = 0, j; i < inv.getSize(); i = j) {
			String item = String.valueOf(inv.getItem(i));
			for (j = i + 1; j < inv.getSize() && item.equals(String.valueOf(inv.getItem(j))); j++);
			System.out.println((j - 1 > i ? i + "-" + (j - 1) : i) + ": " + item);
		}
		return view = new InventoryView(inv, new Inventory(null, 36, getName()), this);
	}

	public void closeInventory() {
		view = null;
	}
}
