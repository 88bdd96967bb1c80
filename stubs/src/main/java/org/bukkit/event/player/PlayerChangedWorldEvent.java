// Stand-in of the Bukkit server for the SurvivalGames plug-in: a player has gone to another world.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChangedWorldEvent {

	private final Player player;

	public PlayerChangedWorldEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
