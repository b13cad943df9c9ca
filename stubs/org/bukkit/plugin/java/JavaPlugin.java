// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import io.papermc.paper.plugin.lifecycle.event.LifecycleEventManager;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	private File dataFolder;
	private YamlConfiguration config;
	private final LifecycleEventManager lifecycleManager = new LifecycleEventManager();

	/**
	 * Not in Bukkit: start sets the data folder here before onEnable, and the other methods need
	 * it.
	 */
	public void init(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public abstract void onEnable();

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try {
			if (!file.exists()) {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Loads config.yml once and keeps it; unlike Bukkit, it sets no defaults from the bundled
	 * config.yml, so a key absent from the file on disk gives null.
	 */
	public YamlConfiguration getConfig() {
		return config != null ? config : (config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")));
	}

	public LifecycleEventManager getLifecycleManager() {
		return lifecycleManager;
	}
}
