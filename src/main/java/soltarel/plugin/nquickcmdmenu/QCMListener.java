/*
 * Handles clicks in the command menu and the chat replies they ask for. A click runs, renames,
 * deletes or starts editing the entry at the clicked slot. To edit, it stores the slot in the
 * manager's editingSlot, adds the player to inputMode or nameInputMode and closes the menu. The
 * next chat message is then taken as the command or name, applied on the main thread and saved,
 * and the menu is reopened.
 */
package soltarel.plugin.nquickcmdmenu;

import java.util.List;
import java.util.UUID;

import soltarel.plugin.nquickcmdmenu.nQuickCMDMenu.NQuickCMDMenu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class QCMListener implements Listener {
    private final NQuickCMDMenu plugin;

    public QCMListener(NQuickCMDMenu plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
    	
        // Matching on the top inventory cancels clicks in the player's own inventory below the
        // menu as well, so no item can be moved in or out.
        if (!(e.getView().getTopInventory().getHolder() instanceof CmdMenuHolder)) return;

        e.setCancelled(true);

       if(e.getClickedInventory()==null) {return;}
       if(!e.getClickedInventory().equals(e.getView().getTopInventory())) {return;}

        Player p = (Player) e.getWhoClicked();
        // In the top inventory the raw slot equals the menu index, 0 to 53, which is also the
        // index into the player's list.
        int slot = e.getRawSlot();
        QCMManager manager = plugin.getManager();
        List<CommandEntry> list = manager.getPlayerCommands(p);

        // Slots past the list's end are empty; isLeftClick also matches shift-left, unlike the
        // plain LEFT check used for null entries below.
        if (slot >= list.size()) {
            if (e.isLeftClick()) {
                manager.editingSlot.put(p.getUniqueId(), slot);
                manager.inputMode.add(p.getUniqueId());
                p.closeInventory();
                p.sendMessage(plugin.getMsg(p, "enterCommand"));
            }
            return;
        }

        CommandEntry entry = list.get(slot);
        if (entry == null) {
            if (e.getClick() == ClickType.LEFT) {
                manager.editingSlot.put(p.getUniqueId(), slot);
                manager.inputMode.add(p.getUniqueId());
                p.closeInventory();
                p.sendMessage(plugin.getMsg(p, "enterCommand"));
            }
            return;
        }

        
        if (e.getClick() == ClickType.LEFT) {
        	// Only the first word is checked, e.g. "home set" looks up "home"; if Bukkit finds no
        	// plugin command by that name, nothing is dispatched.
        	String cmd=entry.command.split(" ")[0];
        	if(Bukkit.getPluginCommand(cmd)==null) {
        		p.sendMessage(plugin.getMsg(p, "notexistCommand"));
        		return;
        	}

            boolean success = Bukkit.dispatchCommand(p, entry.command);
            if (!success) {
                p.sendMessage(plugin.getMsg(p, "failedCommand"));
            }
        }

        
        if (e.getClick() == ClickType.DROP) {
        	if(slot>=list.size()) {return;}
            manager.editingSlot.put(p.getUniqueId(), slot);
            manager.nameInputMode.add(p.getUniqueId());
            p.closeInventory();
            p.sendMessage(plugin.getMsg(p, "namedCommand"));
            manager.savePlayer(p);
            return;
        }

        
        if (e.getClick() == ClickType.SHIFT_RIGHT) {
        	if(slot>=list.size()) {return;}
            // Setting null instead of removing keeps later entries on their slots; savePlayer then
            // clears this slot's path.
            list.set(slot, null);
            p.sendMessage(plugin.getMsg(p, "deletedCommand"));
            manager.openMenu(p);
            manager.savePlayer(p);
            return;
        }

        
        if (e.getClick() == ClickType.RIGHT) {
            manager.editingSlot.put(p.getUniqueId(), slot);
            manager.inputMode.add(p.getUniqueId());
            p.closeInventory();
            p.sendMessage(plugin.getMsg(p, "reenterCommand"));
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        UUID uuid = p.getUniqueId();
        QCMManager manager = plugin.getManager();

        if (manager.inputMode.contains(uuid)) {
            e.setCancelled(true);
            String message = e.getMessage();
            if (message.startsWith("/")) {
                message = message.substring(1);
            }
            int slot = manager.editingSlot.get(uuid);

            // スレッドセーフに処理（bukkitスケジューラ経由）
            String finalMessage = message;
            // The chat event may fire off the main thread, so the list change, menu reopen and
            // save run in a task on the main thread.
            Bukkit.getScheduler().runTask(plugin, () -> {
                List<CommandEntry> list = manager.getPlayerCommands(p);
                while (list.size() <= slot) list.add(null);
                list.set(slot, new CommandEntry(plugin.getMsg(p, "noName"), finalMessage));
                p.sendMessage(plugin.getMsg(p, "registeredCommand"));
                manager.openMenu(p);
                manager.savePlayer(p);
            });

            manager.inputMode.remove(uuid);
            manager.editingSlot.remove(uuid);
        } else if (manager.nameInputMode.contains(uuid)) {
            e.setCancelled(true);
            String name = e.getMessage();
            int slot = manager.editingSlot.get(uuid);

            Bukkit.getScheduler().runTask(plugin, () -> {
                List<CommandEntry> list = manager.getPlayerCommands(p);
                // The entry may have been deleted since the click, in which case the typed name is
                // dropped.
                if (slot >= list.size())return;
                CommandEntry entry = list.get(slot);
                if (entry == null) return;
                entry.name = name;
                p.sendMessage(plugin.getMsg(p, "changedCommandName"));
                manager.openMenu(p);
                manager.savePlayer(p);
            });

            manager.nameInputMode.remove(uuid);
            manager.editingSlot.remove(uuid);
        }
    }
}
