/*
 * Handles players hurting and killing each other. The damage handler cancels player-on-player hits
 * outside INGAME and otherwise records the attacker in Global.LastDamage. The death handler takes
 * that entry to credit the kill, removes the dead player from Global.alive and writes stats when
 * Main.sql is on. It then ends the round once one player is left, moving Main.status, which both
 * handlers read, to RESTART.
 */
package de.tordalor.survivalgames.listener;

import de.tordalor.survivalgames.Global;
import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.countdown.Game;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.stats.Stats_Reader.Stats_Data;
import de.tordalor.survivalgames.stats.Stats_Reader.Stats_Writer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death_Listener implements Listener {

	@EventHandler
	public void on(EntityDamageByEntityEvent e) {

		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			// Players only hurt each other in INGAME; lobby, warm-up and grace protect them.
			if (Main.status != GameState.INGAME) {
				e.setCancelled(true);
				return;
			}
			// A later hit overwrites the earlier attacker, so only the latest player to hit the
			// victim gets the kill.
			Global.LastDamage.put((Player) e.getEntity(), (Player) e.getDamager());
		}
	}

	@EventHandler
	public void on(PlayerDeathEvent e) {

		Player p = e.getEntity();
		// Deaths in the lobby, warm-up or restart change nothing. A death in GRACE still removes
		// the player, although player hits are cancelled then.
		if (Main.status == GameState.INGAME || Main.status == GameState.GRACE) {
			Global.alive.remove(p.getName());
			// The killer is the last player who hit the dead one.
			Player killer = Global.LastDamage.remove(p);
			if (killer != null) {
				Bukkit.broadcastMessage(Main.pr + "§e" + p.getName() + " §3wurde von §e" + killer.getName() + " §3getötet.");
				// A kill is worth one Toetungen and 10 Punkte. With the 50 points for a win below,
				// the round test's Anna, who kills Ben and wins, ends on 60.
				if (Main.sql) {
					Stats_Writer.addStats(Stats_Data.Toetungen, killer.getName(), 1);
					Stats_Writer.addStats(Stats_Data.Punkte, killer.getName(), 10);
				}
			} else {
				Bukkit.broadcastMessage(Main.pr + "§e" + p.getName() + " §3ist gestorben.");
			}
			if (Main.sql) {
				Stats_Writer.addStats(Stats_Data.Tode, p.getName(), 1);
			}
			// The last one alive wins the round.
			if (Global.alive.size() == 1) {
				String winner = Global.alive.get(0);
				Bukkit.broadcastMessage(Main.pr + "§e" + winner + " §6hat die SurvivalGames gewonnen!");
				if (Main.sql) {
					Stats_Writer.addStats(Stats_Data.SpieleGewonnen, winner, 1);
					Stats_Writer.addStats(Stats_Data.Punkte, winner, 50);
				}
				// Once the status has left INGAME, the damage handler above cancels every further
				// player hit.
				Main.status = GameState.RESTART;
				Game.restart();
			}
		}
	}
}
