/*
 * Starts with port 1 in the SQL settings so that the connection fails. The plugin must print its
 * settings message and disable itself, after which /vote is refused because the plugin is
 * disabled.
 */
package de.tordalor.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class SqlFailTest {

	@Test
	void wrongSettingsAtStartUpDisableThePlugin() throws Exception {
		Host.start(new String[] { "world" }, "Settings.yml", Host.SQL.replace("3306", "1"));
		assertTrue(Bukkit.output.contains("[Server] [SurvivalGames] Bitte trage die MySQL Daten richtig ein oder deaktiviere sie und starte den Server neu."));
		assertFalse(Main.getInstance().isEnabled());
		assertEquals(Arrays.asList("[Anna] Cannot execute command 'vote': the plug-in is disabled."), Host.run("join Anna", "Anna /vote"));
	}
}
