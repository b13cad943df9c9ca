// Stand-in for Bukkit's YAML configuration, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;

public class YamlConfiguration extends ConfigurationSection {
	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	// A missing or empty file gives an empty configuration.
	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			map = new Yaml().load(reader);
		} catch (IOException e) {
		}
		return new YamlConfiguration(map != null ? map : new LinkedHashMap<>());
	}

	/**
	 * Unlike Bukkit's save, parent folders are not created, so writing into a missing folder
	 * throws.
	 */
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(map));
	}
}
