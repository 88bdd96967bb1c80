/*
 * Drives the match timer and the shutdown countdown. startGame schedules a task every 20 ticks
 * (one second) that acts only while Main.status is INGAME. It shows the remaining seconds as XP
 * level and boss bar, broadcasts warnings, and at 0 switches status to RESTART and calls restart.
 * restart schedules a second per-second task that warns players, makes each one run the hub
 * command at 0 and then shuts the server down.
 */
package de.tordalor.survivalgames.countdown;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.utils.BossHealth;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Game {
	/**
	 * Remaining match seconds; 1200 is 20 minutes.
	 */
	public static int counter = 1200;
	
	public static void startGame(){
		// Repeats every second but only counts while INGAME; at 0 the round ends and the restart begins.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if(Main.status == GameState.INGAME){
					for(Player all : Bukkit.getOnlinePlayers()){
						all.setLevel(counter);
						all.setExp(0f);
						double b = counter;
						// Bar fill is the remaining seconds over 1200.
						BossHealth.displayText(all, "§3SurvivalGames §e| §cINGAME §b" + counter, (b/1200));
					}
					if(counter == 600 || counter == 300 || counter == 120){
						// Integer division turns seconds into whole minutes, for example 600 / 60
						// gives 10.
						Bukkit.broadcastMessage(Main.pr + "§3Das Spiel endet in §e" + (counter / 60) + " Minuten§3.");
					}
					if(counter == 60 || counter == 30 || counter == 10 || counter == 5 || counter == 4 || counter == 3 || counter == 2 || counter == 1){
						Bukkit.broadcastMessage(Main.pr + "§3Das Spiel endet in §e" + counter + " Sekunden§3.");
					}
					if(counter == 0){
						// Leaving INGAME stops this task from counting further, so restart is
						// scheduled only once.
						Main.status = GameState.RESTART;
						Bukkit.broadcastMessage(Main.pr + "§cDie Zeit ist abgelaufen.");
						restart();
					}
					counter--;
				}
			}
		}, 0, 20);
	}
	public static Integer restartTime = 15;
	public static void restart() {
		// This task has no state check; it counts down every second from the moment it is
		// scheduled.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {

			@Override
			public void run() {

				if (restartTime == 15 || restartTime == 10
						|| restartTime == 5 || restartTime == 4
						|| restartTime == 3  || restartTime == 2) {
					Bukkit.broadcastMessage(Main.pr + "§cDer Server startet in §e"
							+ restartTime + "§c Sekunden neu");
				}

				if (restartTime == 1) {
					Bukkit.broadcastMessage(Main.pr + "§cDer Server startet in §e"
							+ restartTime + "§c Sekunde neu");
				}

				if (restartTime == 0) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.performCommand("hub");
					}

					Bukkit.shutdown();
				}

				restartTime = restartTime - 1;
			}
		}, 0L, 20L);
	}
}
