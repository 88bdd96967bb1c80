/*
 * Follows Anna's level, which shows the running countdown. It reads 13 one second after /sg start
 * in the lobby, 10 one second after the second /sg start with the round in WARMUP, and 1199 once
 * INGAME. Waiting those 1199 seconds times the round out with both players still in Global.alive.
 */
package de.tordalor.survivalgames;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tordalor.survivalgames.game.GameState;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** /SG start shortens the lobby and the warm-up; the game timer ends a round that nobody wins. */
class TimerTest {

	@Test
	void startShortensTheCountdownsAndTheGameTimerEndsTheRound() throws Exception {
		Host.start(new String[] { "world", "Arena" },
				"Maps.yml", "Arena:\n  Name: Arena\n  1: {world: Arena, x: 10, y: 64, z: 10}\n  2: {world: Arena, x: 20, y: 64, z: 20}\n");
		Host.run("join Anna op", "join Ben", "wait 1", "Anna /sg start", "wait 1");
		Player anna = Host.player("Anna");
		assertEquals(13, anna.getLevel());
		Host.run("wait 14", "Anna /sg start", "wait 1");
		assertEquals(GameState.WARMUP, Main.status);
		assertEquals(10, anna.getLevel());
		Host.run("wait 41");
		assertEquals(GameState.INGAME, Main.status);
		assertEquals(1199, anna.getLevel());
		assertTrue(Host.run("wait 1199").contains("[Ben] [SurvivalGames] Die Zeit ist abgelaufen."));
		assertEquals(GameState.RESTART, Main.status);
		assertEquals(2, Global.alive.size());
	}
}
