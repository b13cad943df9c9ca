// Stand-in for Bukkit's configuration section: maps in maps, by dotted path.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected final Map<String, Object> map;

	protected ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	/**
	 * deep is ignored and only this level's keys come back: for a: {b: 1}, Bukkit with deep true
	 * also gives a.b.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
	}

	private Object get(String path) {
		String[] keys = path.split("\\.", 2);
		Object value = map.get(keys[0]);
		if (keys.length == 1) {
			return value;
		}
		return value instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section).get(keys[1]) : null;
	}

	/**
	 * As in Bukkit, a null value removes the key. Here, though, a dotted path first creates
	 * missing parent maps even when removing, and a parent that is not a map throws
	 * ClassCastException where Bukkit replaces it.
	 */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", 2);
		if (keys.length == 1) {
			map.compute(path, (key, old) -> value);
		} else {
			new ConfigurationSection((Map<String, Object>) map.computeIfAbsent(keys[0], key -> new LinkedHashMap<>())).set(keys[1], value);
		}
	}
}
