// Stand-in of the Bukkit server for the SurvivalGames plug-in: a player or the console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
