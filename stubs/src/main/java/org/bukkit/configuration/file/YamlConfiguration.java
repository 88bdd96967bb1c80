// Stand-in of the Bukkit server for the SurvivalGames plug-in: a configuration in a YAML file, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		Object data = null;
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				data = new Yaml().load(in);
			} catch (IOException | RuntimeException e) {
				Bukkit.report(e);
			}
		}
		return new YamlConfiguration(data instanceof Map ? strings((Map<?, ?>) data) : new LinkedHashMap<String, Object>());
	}

	/** Keys are read as strings, so that a spawn "1:" is found under "Map.1". */
	private static Map<String, Object> strings(Map<?, ?> data) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : data.entrySet()) {
			Object v = e.getValue();
			map.put(String.valueOf(e.getKey()), v instanceof Map ? strings((Map<?, ?>) v) : v);
		}
		return map;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(map);
	}
}
