/*
 * Enables the plug-in: copies config.yml out if absent, loads data.yml into memory, builds the
 * QCMManager, registers QCMListener, and lets QCMCommand register commands when the commands
 * lifecycle event fires. data.yml is loaded before the manager is built, so getDataConfig already
 * answers while the manager is constructed.
 */
package soltarel.plugin.nquickcmdmenu.nQuickCMDMenu;

import java.io.File;
import java.io.IOException;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import soltarel.plugin.nquickcmdmenu.QCMCommand;
import soltarel.plugin.nquickcmdmenu.QCMListener;
import soltarel.plugin.nquickcmdmenu.QCMManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NQuickCMDMenu extends JavaPlugin {

	private QCMManager manager;
	private File dataFile;
	private YamlConfiguration dataConfig;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		dataFile = new File(getDataFolder(), "data.yml");
		dataConfig = YamlConfiguration.loadConfiguration(dataFile);
		// registerCommands reads the manager, so it comes first.
		manager = new QCMManager(this);
		Bukkit.getPluginManager().registerEvents(new QCMListener(this), this);
		getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS,
				event -> new QCMCommand(this).registerCommands(event.registrar()));
	}

	public QCMManager getManager() {
		return manager;
	}

	public YamlConfiguration getDataConfig() {
		return dataConfig;
	}

	/**
	 * An IOException is only printed, so callers can't tell the write failed and the changes stay
	 * in memory only.
	 */
	public void saveData() {
		try {
			dataConfig.save(dataFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// A locale without the message gets en_us's.
	public String getMsg(Player p, String key) {
		String msg = getConfig().getString("messages." + p.getLocale() + "." + key);
		// For fr_fr, an unset messages.fr_fr.<key> falls through to messages.en_us.<key>; when
		// both are unset the result is null.
		return msg != null ? msg : getConfig().getString("messages.en_us." + key);
	}
}
