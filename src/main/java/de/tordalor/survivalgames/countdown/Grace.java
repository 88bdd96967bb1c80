/*
 * Counts down the 30-second grace phase once per second while status is GRACE, showing grace/30 as
 * the boss bar and broadcasting warnings. At 0 it sets status to INGAME and starts the Game timer,
 * after which this task keeps firing but does nothing.
 */
package de.tordalor.survivalgames.countdown;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.utils.BossHealth;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Grace {
	public static int grace = 30;
	
	public static void startGrace(){
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if(Main.status == GameState.GRACE){
					for(Player all : Bukkit.getOnlinePlayers()){
							double b = grace;
							BossHealth.displayText(all, "§3SurvivalGames §e| §cGRACE §b" + grace, (b/30));
							
					}
					if(grace == 20 || grace == 15 || grace == 10 || grace == 5 || grace == 4 || grace == 3 || grace == 2 || grace == 1){
						Bukkit.broadcastMessage(Main.pr + "§3Die §cSchutzphase §3ist in §e" + grace +" Sekunden §3beendet.");
					}
					if(grace == 0){
						// The Game task counts only in INGAME, so the status is set before that
						// timer is started.
						Main.status = GameState.INGAME;
						Bukkit.broadcastMessage(Main.pr + "§cDie Schutzphase ist vorbei.");
						Game.startGame();
					}
					grace--;
				}else{
					return;
				}
				
			}
		
	}, 0, 20);
	}
}
