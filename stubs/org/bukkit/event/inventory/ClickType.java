// Stand-in for Bukkit's click types.
package org.bukkit.event.inventory;

/**
 * Only five click types exist here, of Bukkit's many.
 */
public enum ClickType {
	LEFT, SHIFT_LEFT, RIGHT, SHIFT_RIGHT, DROP;

	public boolean isLeftClick() {
		return this == LEFT || this == SHIFT_LEFT;
	}
}
