/*
 * Keeps each player's menu entries as a list cached by UUID, where list index equals menu slot and
 * null marks an empty slot. The list is loaded lazily from the data config on first access, drawn
 * into a new menu by openMenu, and written back by savePlayer. The listener changes the same list
 * instance in place before saving. It also holds the per-player editing state the listener shares
 * between click and chat.
 */
package soltarel.plugin.nquickcmdmenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import soltarel.plugin.nquickcmdmenu.nQuickCMDMenu.NQuickCMDMenu;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class QCMManager {
	
    /**
     * Filled on first access by getPlayerCommands and reused afterwards, so changes must go
     * through the returned list.
     */
    private Map<UUID, List<CommandEntry>> playerCommands = new HashMap<>();
    private final NQuickCMDMenu plugin;

    public QCMManager(NQuickCMDMenu plugin) {
        this.plugin = plugin;
    }
    

    /**
     * These are concurrent collections because the async chat handler reads and updates them.
     */
    Set<UUID> nameInputMode = ConcurrentHashMap.newKeySet();
    Map<UUID, Integer> editingSlot = new ConcurrentHashMap<>();
    Set<UUID> inputMode = ConcurrentHashMap.newKeySet();
    

    // プレイヤーのコマンドリストを取得または作成
    public List<CommandEntry> getPlayerCommands(Player p) {
        UUID uuid = p.getUniqueId();
        if (playerCommands.containsKey(uuid)) {
            return playerCommands.get(uuid);
        }

        List<CommandEntry> list = new ArrayList<>();
        // dataConfig からスロットごとにロード
        ConfigurationSection section = plugin.getDataConfig().getConfigurationSection("players." + uuid);
        if (section != null) {
            // Keys are slot numbers under players.<uuid>; Integer.parseInt throws on a key that is
            // not an integer.
            for (String key : section.getKeys(false)) {
                int slot = Integer.parseInt(key);
                String name = section.getString(key + ".name");
                String cmd = section.getString(key + ".command");
                // リストを指定位置まで埋める（nullも含める）
                while (list.size() <= slot) {
                    list.add(null);
                }
                list.set(slot, new CommandEntry(name, cmd));
            }
        }
        playerCommands.put(uuid, list);
        return list;
    }
    
    
	public void openMenu(Player p) {
		
		CmdMenuHolder holder = new CmdMenuHolder(p,plugin);
		Inventory inv = holder.getInventory(); 
		

		ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
		ItemMeta glassMeta = glass.getItemMeta();
		glassMeta.setDisplayName(plugin.getMsg(p, "unregistered"));
		glassMeta.setLore(Arrays.asList(plugin.getMsg(p, "register")));
		glass.setItemMeta(glassMeta);

		// Every slot starts as the unregistered glass pane, so slots without an entry still show
		// the register hint.
		for (int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, glass);
		}


		List<CommandEntry> list = getPlayerCommands(p);
		for (int i = 0; i < list.size(); i++) {
			CommandEntry entry = list.get(i);
			if (entry == null)continue;
			ItemStack item = new ItemStack(Material.PAPER);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName("\u00a7a" + entry.name);
			meta.setLore(Arrays.asList(
					"\u00a77Command:",
					"\u00a7f/" + entry.command,
					plugin.getMsg(p, "executeCommand"),
					plugin.getMsg(p, "changeCommand"),
					plugin.getMsg(p, "changeCommandName"),
					plugin.getMsg(p, "deleteCommand")
					));
			item.setItemMeta(meta);
			inv.setItem(i, item);
		}

		p.openInventory(inv);
		
    }
	


    // プレイヤーのデータ保存
	public void savePlayer(Player p) {
	    UUID uuid = p.getUniqueId();
	    List<CommandEntry> list = getPlayerCommands(p);
	    for (int i = 0; i < list.size(); i++) {
	        CommandEntry entry = list.get(i);
	        String path = "players." + uuid + "." + i;
	        // A null entry clears the whole slot section, e.g. players.<uuid>.3, so a deleted
	        // entry is not reloaded next time.
	        if (entry == null) {
	            plugin.getDataConfig().set(path, null);
	        } else {
	            plugin.getDataConfig().set(path + ".name", entry.name);
	            plugin.getDataConfig().set(path + ".command", entry.command);
	        }
	    }

	    // saveData runs once, after all slots are set.
	    plugin.saveData();
	}
}
