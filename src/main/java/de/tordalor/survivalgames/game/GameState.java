/*
 * The phases of a round in the order the round test passes through them: lobby, warm-up, grace,
 * fight, restart.
 */
package de.tordalor.survivalgames.game;

public enum GameState {

	LOBBY, WARMUP, GRACE, INGAME, RESTART;
}
