/*
 * Runs the lobby countdown that leads into a match. Each second while status is LOBBY, having
 * fewer than two players online holds the counter at 120 and keeps voting open. Otherwise the
 * counter counts down with level, boss bar and broadcasts. At 12 it closes voting through
 * Voting_Settings.endVote and announces Global.winMap. At 0 it switches to WARMUP, starts WarmUp,
 * spawns players on the winning map, resets each player and adds them to Global.alive.
 */
package de.tordalor.survivalgames.countdown;

import de.tordalor.survivalgames.Global;
import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.stats.Stats_Reader;
import de.tordalor.survivalgames.stats.Stats_Reader.Stats_Data;
import de.tordalor.survivalgames.utils.BossHealth;
import de.tordalor.survivalgames.voting.Voting_Settings;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Lobby {
	public static int LobbyCounter = 120;
	public static void startLobby(){
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			public void run() {
				if(Main.status == GameState.LOBBY){
				// getOnlinePlayers returns an array here, hence length.
				if(Bukkit.getOnlinePlayers().length < 2){
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.setLevel(LobbyCounter);
						all.setExp(0f);
						BossHealth.displayText(all, "§3SurvivalGames §e| §aLobby §cWarte...", 1);
					}
					// If a player drops below the minimum mid-countdown, the timer restarts at 120
					// and voting reopens.
					LobbyCounter = 120;
					Global.voting = true;
				}else{
					if(LobbyCounter == 120 || LobbyCounter == 90
							|| LobbyCounter == 60 || LobbyCounter == 30
							|| LobbyCounter == 15 || LobbyCounter == 10
							|| LobbyCounter == 5 || LobbyCounter == 4
							|| LobbyCounter == 3 || LobbyCounter == 2
							|| LobbyCounter == 1) {
						Bukkit.broadcastMessage(Main.pr
								+ "§aDas Spiel Startet in §c"
								+ LobbyCounter + " §aSekunden.");
					}
					for(Player all : Bukkit.getOnlinePlayers()){
						
						all.setLevel(LobbyCounter);
						all.setExp(0f);
						double b = LobbyCounter;
						
						
						BossHealth.displayText(all, "§3SurvivalGames §e| §aLobby §b" + LobbyCounter, (b/120));
					}
					// Closing the vote at 12 sets Global.winMap before it is read here and at the
					// start on tick 0.
					if(LobbyCounter == 12){
						Global.voting = false;
						Voting_Settings.endVote();
						Bukkit.broadcastMessage(Main.pr + "Die Map " + Global.winMap.getName() + " hat das Voting mit " + Global.winMap.vote + " Stimmen gewonnen.");
					}
					if(LobbyCounter == 0){
						// Setting WARMUP first stops this task from counting after this tick, so
						// the start block runs once.
						Main.status = GameState.WARMUP;
						Bukkit.broadcastMessage(Main.pr + "§6Das Spiel hat begonnen.");
						WarmUp.startWarmUp();
						Global.winMap.spawnPlayers();
						for(Player all : Bukkit.getOnlinePlayers()){
							all.getInventory().clear();
							all.getInventory().setHelmet(null);
							all.getInventory().setChestplate(null);
							all.getInventory().setLeggings(null);
							all.getInventory().setBoots(null);
							all.setFoodLevel(20);
							all.setHealth(20);
							all.setLevel(0);
							all.setExp(0f);
							Global.alive.add(all.getName());
							if(Main.sql){
								// A played game is counted once per player at match start, only
								// when stats are enabled.
								Stats_Reader.Stats_Writer.addStats(Stats_Data.SpieleGespielt, all.getName(), 1);
							}
						}
					}
					LobbyCounter--;
				}
			}}
		
	},0,20);	
	}
}
