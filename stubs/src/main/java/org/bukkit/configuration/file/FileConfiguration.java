// Stand-in of the Bukkit server for the SurvivalGames plug-in: a configuration with defaults that is saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	protected FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	public void addDefault(String path, Object value) {
		// Keeps the default under its whole path, so only that exact path reads it, unlike Bukkit,
		// whose defaults also form sections.
		defaults.put(path, value);
	}

	/** A path that is not set reads its default. */
	@Override
	public Object get(String path) {
		Object o = super.get(path);
		return o != null ? o : defaults.get(path);
	}

	public Options options() {
		return new Options();
	}

	public class Options {
		/** With true, save writes every default whose path is not set. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			for (Map.Entry<String, Object> d : defaults.entrySet()) {
				if (super.get(d.getKey()) == null) {
					set(d.getKey(), d.getValue());
				}
			}
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();
}
