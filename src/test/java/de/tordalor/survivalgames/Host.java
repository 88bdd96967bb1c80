/*
 * The test helper used by every test class. start empties the plugin folder, writes the given
 * config files and boots the console server with the compiled plugin. run feeds it console lines
 * and returns only the output they caused, while yml and player read results back. Each test class
 * calls start first, since the other methods work on the running server and its folder.
 */
package de.tordalor.survivalgames;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Runs the stand-in server in the test's JVM with the plug-in from target/classes, as the README's start command does.
 */
class Host {

	static final File DIR = new File("plugins/SurvivalGames");
	/** Settings.yml pointing at the machine's MariaDB. */
	static final String SQL = "SQL:\n  Enable: true\n  Host: localhost\n  User: root\n  Passwort: ''\n  Port: 3306\n  Datenbank: test\n";

	/** Empties plugins/SurvivalGames, writes the files given as name and text, loads the worlds and enables the plug-in. */
	static void start(String[] worlds, String... files) throws Exception {
		if (DIR.exists()) {
			// Only direct entries are removed; File.delete leaves a subfolder that still holds
			// files.
			for (File f : DIR.listFiles()) {
				f.delete();
			}
		}
		DIR.mkdirs();
		// The arguments come in name and text pairs, so ("Settings.yml", SQL) writes one file. An
		// odd count makes files[i + 1] throw.
		for (int i = 0; i < files.length; i += 2) {
			Files.write(new File(DIR, files[i]).toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		ConsoleServer.start(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()), worlds);
	}

	/** Types the console lines and returns what the server printed meanwhile. */
	static List<String> run(String... lines) {
		// Bukkit.output only grows, so its size before the lines marks where this call's output
		// begins.
		int from = Bukkit.output.size();
		for (String line : lines) {
			ConsoleServer.run(line);
		}
		return new ArrayList<String>(Bukkit.output.subList(from, Bukkit.output.size()));
	}

	static FileConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File(DIR, name));
	}

	/**
	 * Returns null when no player of that name has joined.
	 */
	static Player player(String name) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return null;
	}
}
