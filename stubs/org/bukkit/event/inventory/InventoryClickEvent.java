// Stand-in for Bukkit's inventory click.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final int rawSlot;
	private final ClickType click;

	/**
	 * Bukkit's constructor also takes a slot type and an action; this one has neither.
	 */
	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public InventoryView getView() {
		return view;
	}

	public Inventory getClickedInventory() {
		Inventory top = view.getTopInventory();
		// With a 54-slot top, slot 53 gives the top, 60 the bottom and -999 null; any slot from 54
		// up gives the bottom, even past its end.
		return rawSlot < 0 ? null : rawSlot < top.getSize() ? top : view.getBottomInventory();
	}

	public Player getWhoClicked() {
		return view.getPlayer();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ClickType getClick() {
		return click;
	}

	public boolean isLeftClick() {
		return click.isLeftClick();
	}
}
