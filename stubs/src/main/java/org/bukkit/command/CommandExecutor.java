// Stand-in of the Bukkit server for the SurvivalGames plug-in: what runs a command.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
