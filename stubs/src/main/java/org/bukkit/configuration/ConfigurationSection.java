// Stand-in of the Bukkit server for the SurvivalGames plug-in: nested maps read and written under dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	/** The keys of this section itself; the plug-in asks for no deeper ones. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(map.keySet());
	}

	public Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) {
			if (!(o instanceof Map)) {
				return null;
			}
			o = ((Map<?, ?>) o).get(key);
		}
		return o;
	}

	/** Sets the value, making the sections on the way; null removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1; i++) {
			Object o = m.get(keys[i]);
			if (!(o instanceof Map)) {
				if (value == null) {
					return;
				}
				o = new LinkedHashMap<String, Object>();
				m.put(keys[i], o);
			}
			m = (Map<String, Object>) o;
		}
		if (value == null) {
			m.remove(keys[keys.length - 1]);
		} else {
			m.put(keys[keys.length - 1], value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	/** "" is this section itself. */
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object o = path.isEmpty() ? map : get(path);
		return o instanceof Map ? new ConfigurationSection((Map<String, Object>) o) : null;
	}
}
