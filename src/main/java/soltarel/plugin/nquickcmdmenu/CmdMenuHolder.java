/*
 * Builds the 54-slot command menu inventory for one player and owns it, so click handlers can
 * recognise the menu by checking whether an inventory's holder is this type.
 */
package soltarel.plugin.nquickcmdmenu;

import soltarel.plugin.nquickcmdmenu.nQuickCMDMenu.NQuickCMDMenu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class CmdMenuHolder implements InventoryHolder {
	
	private final Inventory inv;
	private final Player player;
	private final NQuickCMDMenu plugin;

	public CmdMenuHolder(Player player,NQuickCMDMenu plugin) {
		this.player = player;
		this.plugin = plugin;
		// Passing this as the holder is what ties the inventory to the menu.
		inv = Bukkit.createInventory(this, 54, plugin.getMsg(player, "commandMenu"));
	}
	
	
	@Override
	public Inventory getInventory() {
		return inv;
	}
	
	public Player getPlayer() {
		return player;
	}

}
