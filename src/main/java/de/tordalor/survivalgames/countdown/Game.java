package de.tordalor.survivalgames.countdown;

import de.tordalor.survivalgames.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Holds the in-game counter and the restart countdown.
 */
public class Game {
	public static int counter = 1200;
	
	public static void startGame(){
		throw new Error("Unresolved compilation problems: \n\tSyntax error, insert \"Identifier\" to complete EnhancedForStatementHeaderInit\n\tall cannot be resolved to a type\n\tType mismatch: cannot convert from element type Player to all\n\tSyntax error, insert \"Identifier\" to complete EnhancedForStatementHeaderInit\n\tall cannot be resolved to a type\n\tType mismatch: cannot convert from element type Player to all\n\tSyntax error, insert \"Identifier\" to complete EnhancedForStatementHeaderInit\n\tcounterd cannot be resolved to a type\n\tType mismatch: cannot convert from element type Player to counterd\n");
	}
	public static Integer restartTime = 15;
	/**
	 * Counts down once per second (20 ticks), sends every player to "hub", then stops the server.
	 * The task is never cancelled, because the shutdown ends it.
	 */
	public static void restart() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {

			@Override
			public void run() {

				// The value drops before the checks, so with a start of 15 the first tick shows
				// 14.
				restartTime = restartTime - 1;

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
			}
		}, 0L, 20L);
	}
}
