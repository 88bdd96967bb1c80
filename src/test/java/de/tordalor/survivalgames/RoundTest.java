/*
 * Plays one full round with stats on against the local database. Anna and Ben join, Ben votes for
 * the only map, and after timed waits the test checks the spawns, the grace period, a shared
 * chest, the kill, the stats and the shut-down. Each "wait n" runs n × 20 scheduler ticks, so the
 * checks depend on the plugin's countdown lengths.
 */
package de.tordalor.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.sql.MySQL;
import de.tordalor.survivalgames.stats.Stats_Reader;
import de.tordalor.survivalgames.stats.Stats_Reader.Stats_Data;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

/** A whole round with stats on, from the lobby to the shut-down. */
class RoundTest {

	@Test
	void aRoundRunsFromTheVoteToTheWinnerAndTheRestart() throws Exception {
		Host.start(new String[] { "world", "Arena" }, "Settings.yml", Host.SQL,
				"Maps.yml", "Arena:\n  Name: Arena\n  1: {world: Arena, x: 10, y: 64, z: 10}\n  3: {world: Arena, x: 20, y: 64, z: 20}\n",
				"locs.yml", "Spectator: {world: Arena, x: 0, y: 80, z: 0}\n");
		// Deletes stats rows from an earlier run so the counts below start at zero; this needs the
		// connection that Host.start opened.
		MySQL.update("DELETE FROM SG_playerstats WHERE Player IN (?, ?)", "Anna", "Ben");
		// A chest click in the lobby must open nothing.
		Host.run("join Anna op", "block Arena 15 64 15 CHEST", "move Anna Arena 14 64 15", "click Anna 15 64 15", "wait 3");
		Player anna = Host.player("Anna");
		assertNull(anna.getOpenInventory());
		assertEquals(120, anna.getLevel());

		Host.run("join Ben", "Ben /vote 1");
		Player ben = Host.player("Ben");
		// Only Ben voted, so Arena wins with 1 vote, and a vote after that is refused.
		assertTrue(Host.run("wait 109").contains("[Ben] [SurvivalGames] Die Map Arena hat das Voting mit 1 Stimmen gewonnen."));
		assertEquals(Arrays.asList("[Ben] [SurvivalGames] Das Voting ist beendet."), Host.run("Ben /vote 1"));
		Host.run("wait 12");
		assertEquals(GameState.WARMUP, Main.status);
		// Anna lands on spawn 1 at x 10 and Ben on spawn 3 at x 20, although Maps.yml has no spawn
		// 2.
		assertEquals(Arrays.asList(10.0, 20.0), Arrays.asList(anna.getLocation().getX(), ben.getLocation().getX()));
		assertEquals(Arrays.asList("Anna", "Ben"), Global.alive);

		Host.run("wait 21");
		assertEquals(GameState.GRACE, Main.status);
		// In GRACE the 30-damage hit is cancelled, so Ben keeps his full 20 health. Both clicks on
		// the same block must return the same Inventory, titled with its colour code and holding 1
		// to 5 stacks from the loot list.
		Host.run("hit Anna Ben 30", "click Anna 15 64 15", "click Ben 15 64 15");
		assertEquals(20.0, ben.getHealth());
		Inventory chest = anna.getOpenInventory();
		assertSame(chest, ben.getOpenInventory());
		assertEquals("§bChest", chest.getTitle());
		assertTrue(chest.getItems().size() >= 1 && chest.getItems().size() <= 5);
		assertTrue(Main.getChestManager().items.containsAll(chest.getItems()));

		Host.run("wait 31");
		assertEquals(GameState.INGAME, Main.status);
		// Ben's 20 health minus 20 damage reaches 0, so he dies, Anna gets the kill and, as the
		// last one alive, wins.
		List<String> out = Host.run("hit Anna Ben 20", "Anna /fix");
		assertTrue(out.containsAll(Arrays.asList("[Server] [SurvivalGames] Ben wurde von Anna getötet.",
				"[Server] [SurvivalGames] Anna hat die SurvivalGames gewonnen!", "[Ben] [SurvivalGames] Du bist jetzt Spectator.")));
		assertEquals(GameState.RESTART, Main.status);
		// Ben respawns as a spectator at the Spectator point, y 80 in Arena, flying and still
		// hidden from Anna after her /fix.
		assertEquals(Arrays.asList("Arena", 80.0, true), Arrays.asList(ben.getLocation().getWorld().getName(), ben.getLocation().getY(), ben.isFlying()));
		assertTrue(Main.spec.contains(ben));
		assertFalse(anna.canSee(ben));
		// Anna has 1 game, 1 kill, 60 points (10 for the kill plus 50 for the win), 1 win and 0
		// deaths. Ben has 1 game, 1 death and 0 points.
		assertEquals(Arrays.asList(1, 1, 60, 1, 0), Arrays.asList(Stats_Reader.readStats(Stats_Data.SpieleGespielt, "Anna"),
				Stats_Reader.readStats(Stats_Data.Toetungen, "Anna"), Stats_Reader.readStats(Stats_Data.Punkte, "Anna"),
				Stats_Reader.readStats(Stats_Data.SpieleGewonnen, "Anna"), Stats_Reader.readStats(Stats_Data.Tode, "Anna")));
		assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(Stats_Reader.readStats(Stats_Data.SpieleGespielt, "Ben"),
				Stats_Reader.readStats(Stats_Data.Tode, "Ben"), Stats_Reader.readStats(Stats_Data.Punkte, "Ben")));

		out = Host.run("wait 20");
		assertEquals("[Server] [SurvivalGames] Der Server startet in 15 Sekunden neu", out.get(2));
		assertTrue(out.containsAll(Arrays.asList("[Anna] [SurvivalGames] Der Server startet in 1 Sekunde neu", "[Ben] Unknown command.")));
		// After the restart countdown the plugin is disabled and Arena is unloaded, while world,
		// the first and default world, stays.
		assertFalse(Main.getInstance().isEnabled());
		assertNull(Bukkit.getWorld("Arena"));
		assertNotNull(Bukkit.getWorld("world"));
	}
}
