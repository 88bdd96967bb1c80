/*
 * Reacts to world changes and respawns by removing the player's BossHealth text; on respawn it
 * also picks the return point, making the player a hidden, flying spectator during grace, play or
 * restart, and sending them to the lobby otherwise.
 */
package de.tordalor.survivalgames.listener;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.commands.SG_Command;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.utils.BossHealth;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Respawn_Listener implements Listener {

	@EventHandler
	public void on(PlayerChangedWorldEvent e) {
		
		Player p = e.getPlayer();
		BossHealth.removeText(p);
	}
	
	@EventHandler
	public void on(PlayerRespawnEvent e) {
		
		Player p = e.getPlayer();
		BossHealth.removeText(p);
		// The return keeps the lobby location below from overriding the spectator spawn; the
		// player is also hidden from every online player, including themselves.
		if(Main.status == GameState.INGAME || Main.status == GameState.GRACE || Main.status == GameState.RESTART) {
			
			p.setAllowFlight(true);
			p.setFlying(true);
			p.sendMessage(Main.pr + "§3Du bist jetzt Spectator.");
			for(Player all : Bukkit.getOnlinePlayers()) {
				
				all.hidePlayer(p);
			}
			e.setRespawnLocation(SG_Command.getLocation("Spectator", true));
			Main.spec.add(p);
			return;
		}
		e.setRespawnLocation(SG_Command.getLocation("Lobby", true));
	}
}
