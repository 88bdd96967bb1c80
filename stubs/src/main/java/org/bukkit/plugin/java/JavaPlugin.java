// Stand-in of the Bukkit server for the SurvivalGames plug-in: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements CommandExecutor {

	private boolean enabled;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** The command that this plug-in's plugin.yml declares under that name, else null. */
	public PluginCommand getCommand(String name) {
		PluginCommand cmd = Bukkit.getPluginCommand(name);
		return cmd != null && cmd.getPlugin() == this && cmd.getName().equalsIgnoreCase(name) ? cmd : null;
	}

	/** A command runs here until the plug-in sets another executor. */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
