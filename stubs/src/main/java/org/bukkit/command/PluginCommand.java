// Stand-in of the Bukkit server for the SurvivalGames plug-in: a command declared in a plug-in's plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {

	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin plugin) {
		super(name);
		this.plugin = plugin;
		this.executor = plugin;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		// A null executor is kept, unlike Bukkit, which falls back to the owning plug-in.
		this.executor = executor;
	}
}
