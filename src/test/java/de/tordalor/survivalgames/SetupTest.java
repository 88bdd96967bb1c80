/*
 * Starts one server for the whole class with six maps, of which only A has a Name, and a Lobby
 * point. It then joins Anna as an operator and Ben without rights. Every test works on that same
 * server, so what one test leaves behind, such as Ben's vote or map G, stays for the others. No
 * Settings.yml is given, so the plugin writes one itself with SQL off.
 */
package de.tordalor.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tordalor.survivalgames.commands.SG_Command;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.voting.Map;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Start-up and the commands that set up a server, in the lobby. */
class SetupTest {

	@BeforeAll
	static void start() throws Exception {
		Host.start(new String[] { "world", "Arena" }, "Maps.yml", "A:\n  Name: A\nB: {}\nC: {}\nD: {}\nE: {}\nF: {}\n",
				"locs.yml", "Lobby: {world: world, x: 5, y: 64, z: 5, yaw: 90, pitch: 0}\n");
		Host.run("join Anna op", "join Ben");
	}

	@Test
	void startUpOffersFiveMapsAndWritesSettings() {
		assertEquals(GameState.LOBBY, Main.status);
		assertTrue(Global.voting);
		// Six maps are loaded, but the vote offers five different ones, all taken from those six.
		assertEquals(6, Global.allMaps.size());
		assertEquals(5, new HashSet<Map>(Global.maps).size());
		assertTrue(Global.allMaps.containsAll(Global.maps));
		HashSet<String> offered = new HashSet<String>();
		// Reloading 40 times must offer every map at least once. If each reload left a given map
		// out with chance 1/6, missing it all 40 times would have a chance of (1/6)^40.
		for (int i = 0; i < 40; i++) {
			Global.allMaps.clear();
			Global.maps.clear();
			Main.getInstance().loadMaps();
			for (Map m : Global.maps) {
				offered.add(m.getName());
			}
		}
		assertEquals(Global.allMaps.size(), offered.size());
		FileConfiguration settings = Host.yml("Settings.yml");
		assertEquals(Arrays.asList(false, "localhost", 3306), Arrays.asList(settings.get("SQL.Enable"), settings.get("SQL.Host"), settings.get("SQL.Port")));
		// The map world's autosave is off after start-up.
		assertFalse(Bukkit.getWorld("Arena").isAutoSave());
	}

	@Test
	void sgNeedsTheAdminRight() {
		List<String> out = Host.run("Anna /SG");
		// Anna's /SG prints nine help lines, the fourth being createMap. Ben, without the admin
		// right, is refused under the SurvivalGames alias, and /sg from the console prints
		// nothing.
		assertEquals(9, out.size());
		assertEquals("[Anna] /SG createMap <MapName>", out.get(3));
		assertEquals(Arrays.asList("[Ben] [SurvivalGames] KEINE RECHTE."), Host.run("Ben /SurvivalGames createMap X"));
		assertEquals(0, Host.run("/sg").size());
	}

	@Test
	void pointsAreWrittenToLocs() {
		// Anna stands in Arena at 1 2 3 with yaw 45 and pitch 10. The Spectator entry keeps the
		// world, coordinates, yaw and pitch; the Hologram entry keeps coordinates but no yaw;
		// Lobby stays at x 5.
		Host.run("move Anna Arena 1 2 3 45 10", "Anna /sg setSpectator", "Anna /sg setHologram");
		FileConfiguration locs = Host.yml("locs.yml");
		assertEquals(Arrays.asList("Arena", 1.0, 45.0, 10.0), Arrays.asList(locs.get("Spectator.world"), locs.get("Spectator.x"), locs.get("Spectator.yaw"), locs.get("Spectator.pitch")));
		assertEquals(2.0, locs.getDouble("Hologram.y"));
		assertFalse(locs.contains("Hologram.yaw"));
		assertEquals(5.0, locs.getDouble("Lobby.x"));
	}

	@Test
	void mapsAndSpawnsAreWrittenWithTheirRefusals() {
		Host.run("move Anna Arena 7 64 8", "Anna /sg createMap G");
		assertEquals("[Anna] [SurvivalGames] Diese Map existiert bereits.", Host.run("Anna /sg createMap G").get(0));
		assertEquals("G", Host.yml("Maps.yml").getString("G.Name"));
		// Spawn numbers 1 to 24 are accepted and 0 and 25 are refused. A non-number and an unknown
		// map each get their own message, and the stored spawn takes Anna's position, z 8.
		assertEquals(Arrays.asList("[Anna] [SurvivalGames] Du hast den 24. Spawn der Map G gesetzt.",
				"[Anna] [SurvivalGames] Das ist keine gültige Spawn ID.", "[Anna] [SurvivalGames] Das ist keine gültige Spawn ID.",
				"[Anna] [SurvivalGames] Bitte gebe eine Zahl als anzahl an.", "[Anna] [SurvivalGames] Diese Map existiert nicht."),
				Host.run("Anna /sg setspawn G 24", "Anna /sg setspawn G 0", "Anna /sg setspawn G 25", "Anna /sg setspawn G x", "Anna /sg setspawn H 1"));
		assertEquals(8.0, Host.yml("Maps.yml").getDouble("G.24.z"));
		// Deleting spawn 24 removes its key from Maps.yml, and an unknown map is refused.
		assertEquals(Arrays.asList("[Anna] [SurvivalGames] Du hast den 24. Spawn der Map G gelöscht.", "[Anna] [SurvivalGames] Diese Map existiert nicht."),
				Host.run("Anna /sg delspawn G 24", "Anna /sg delspawn H 24"));
		assertFalse(Host.yml("Maps.yml").contains("G.24"));
	}

	@Test
	void votesAreCountedOncePerPlayer() {
		// In the first /vote list the entry for map 1 is the fourth output line. Ben's second
		// vote, a non-number and 6 (beyond the five offered) are each refused, and Anna's list
		// shows his one vote on map 2.
		List<String> out = Host.run("Ben /vote", "Ben /vote 2", "Ben /vote 2", "Ben /vote x", "Ben /vote 6", "Anna /vote");
		assertEquals("[Ben] [SurvivalGames] 1. " + Global.maps.get(0).getName() + " Votes: 0", out.get(3));
		assertEquals(Arrays.asList("[Ben] [SurvivalGames] Du kannst nur einmal Voten.", "[Ben] [SurvivalGames] Das ist keine gültige Zahl.",
				"[Ben] [SurvivalGames] Es gibt nicht so viele Maps zur Auswahl."), out.subList(10, 13));
		assertTrue(out.contains("[Anna] [SurvivalGames] 2. " + Global.maps.get(1).getName() + " Votes: 1"));
	}

	@Test
	void fixShowsHiddenPlayersAgain() {
		Player anna = Host.player("Anna");
		// After Ben is hidden from Anna, her /fix must make him visible to her again.
		anna.hidePlayer(Host.player("Ben"));
		assertEquals("[Anna] [SurvivalGames] Alle Spieler wurden gefixt", Host.run("Anna /fix").get(0));
		assertTrue(anna.canSee(Host.player("Ben")));
	}

	@Test
	void outsideARoundARespawnIsAtTheLobbyAndAWorldChangeDropsTheBossBar() {
		Player ben = Host.player("Ben");
		// Outside a round the plugin moves the respawn to the Lobby point, and Ben is not flying.
		// A second later his boss bar shows the lobby title, and moving him into Arena removes it.
		PlayerRespawnEvent e = new PlayerRespawnEvent(ben, new Location(Bukkit.getWorld("world"), 0, 64, 0));
		Bukkit.getPluginManager().callEvent(e);
		assertEquals(SG_Command.getLocation("Lobby", true), e.getRespawnLocation());
		assertFalse(ben.isFlying());
		assertTrue(Host.run("wait 1", "look Ben").get(3).contains("boss bar SurvivalGames | Lobby"));
		assertTrue(Host.run("move Ben Arena 0 64 0", "look Ben").get(0).contains("boss bar none"));
	}
}
