// Stand-in of the Bukkit server for the SurvivalGames plug-in: a player right-clicks a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerInteractEvent {

	private final Player player;
	private final Block block;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Block block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getClickedBlock() {
		return block;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
