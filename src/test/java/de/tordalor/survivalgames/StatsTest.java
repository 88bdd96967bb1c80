/*
 * Runs against the local database with SQL on. start clears Cleo's and Dora's rows so the counts
 * begin at zero, and sqlIsSwitchedOffAndOnAgain ends with SQL on again.
 */
package de.tordalor.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tordalor.survivalgames.sql.MySQL;
import de.tordalor.survivalgames.stats.Stats_Reader.Stats_Data;
import de.tordalor.survivalgames.stats.Stats_Reader.Stats_Writer;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Stats in the machine's MariaDB, reached through Settings.yml. */
class StatsTest {

	@BeforeAll
	static void start() throws Exception {
		Host.start(new String[] { "world" }, "Settings.yml", Host.SQL);
		MySQL.update("DELETE FROM SG_playerstats WHERE Player IN (?, ?)", "Cleo", "Dora");
		Host.run("join Cleo op", "join Dora");
	}

	@Test
	void sqlIsSwitchedOffAndOnAgain() {
		// "sql on" while SQL is already on and an unknown argument are both refused. "off"
		// disconnects, /stats then reports the stats as off, and a second "off" is refused.
		assertEquals(Arrays.asList("[Cleo] [SurvivalGames] Der MySQL Dienst ist bereits an.", "[Cleo] [SurvivalGames] Unbekanntes Argument.",
				"[Cleo] [SurvivalGames] Deaktiviere MySQL...", "[Cleo] [SurvivalGames] Die Verbindung wurde unterbrochen.",
				"[Cleo] [SurvivalGames] Die Stats wurden deaktiviert.", "[Cleo] [SurvivalGames] Der MySQL Dienst ist bereits aus."),
				Host.run("Cleo /sg sql on", "Cleo /sg sql maybe", "Cleo /sg sql off", "Cleo /stats", "Cleo /sg sql off"));
		assertTrue(Host.run("Cleo /sg sql on").contains("[Cleo] [SurvivalGames] Die Datenbank wurde erfolgreich verbunden."));
		assertTrue(Main.sql);
	}

	@Test
	void statsShowWhatWasAddedAndRemoved() {
		// 7 kills and 3 − 1 = 2 deaths give a KD of 7 / 2 = 3.5.
		Stats_Writer.addStats(Stats_Data.Toetungen, "Cleo", 7);
		Stats_Writer.addStats(Stats_Data.Tode, "Cleo", 3);
		Stats_Writer.removeStats(Stats_Data.Tode, "Cleo", 1);
		List<String> out = Host.run("Cleo /stats");
		assertEquals(Arrays.asList("[Cleo] Tötungen: 7", "[Cleo] Tode: 2", "[Cleo] KD: 3.5"), out.subList(2, 5));
		Stats_Writer.addStats(Stats_Data.Toetungen, "Dora", 4);
		// Dora has 4 kills and no deaths, and her KD is shown as 0.0 rather than a division by
		// zero.
		assertEquals("[Dora] KD: 0.0", Host.run("Dora /stats").get(4));
	}
}
