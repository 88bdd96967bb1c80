/*
 * Counts down a 20-second warm-up, started by Lobby, while status is WARMUP. Each second it sets
 * each player's level and a boss bar filled to WarmUp/20, and broadcasts warnings. At 0 it clears
 * every inventory and all armor, restores food and health, resets XP, starts Grace and sets status
 * to GRACE, so this task goes idle.
 */
package de.tordalor.survivalgames.countdown;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.utils.BossHealth;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class WarmUp {
	public static int WarmUp = 20;

	public static void startWarmUp(){
		
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if(Main.status == GameState.WARMUP){
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.setLevel(WarmUp);
						all.setExp(0f);
						double b = WarmUp;
						BossHealth.displayText(all, "§3SurvivalGames §e| §aWarmUP §b" + WarmUp, (b/20));
					}
					if (WarmUp == 20 || WarmUp == 15
							|| WarmUp == 10 || WarmUp == 5
							|| WarmUp == 4 || WarmUp == 3
							|| WarmUp == 2 || WarmUp == 1) {
						Bukkit.broadcastMessage(Main.pr
								+ "§3Das §6WarmUP §3ist in §e" + WarmUp
								+ " Sekunden §3beendet.");
					}
					if (WarmUp == 0) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.getInventory().clear();
							all.getInventory().setHelmet(null);
							all.getInventory().setChestplate(null);
							all.getInventory().setLeggings(null);
							all.getInventory().setBoots(null);
							all.setFoodLevel(20);
							all.setHealth(20);
							all.setLevel(0);
							all.setExp(0f);
						}
						// Grace counts only in GRACE; the status is set on the next line within
						// this same run, before Grace's task can run on the main thread.
						Grace.startGrace();
						Main.status = GameState.GRACE;
						Bukkit.broadcastMessage(Main.pr + "Das Spiel ist gestartet.");
					}

						// Also runs on the final tick, leaving the counter at -1, which is
						// harmless since the state check now skips this task.
						WarmUp--;
					

				}else{
					return;
				}
			
	}
			
		}, 0, 20);
	}
}
