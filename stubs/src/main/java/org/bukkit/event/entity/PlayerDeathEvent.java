// Stand-in of the Bukkit server for the SurvivalGames plug-in: a player's health has reached 0.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {

	private final Player player;

	public PlayerDeathEvent(Player player) {
		this.player = player;
	}

	public Player getEntity() {
		return player;
	}
}
