// Stand-in of the Bukkit server for the SurvivalGames plug-in: the static entry point and the host's state.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	/** Every line the server printed, for the tests. */
	public static final List<String> output = new ArrayList<String>();
	static final List<Player> players = new ArrayList<Player>();
	static final List<World> worlds = new ArrayList<World>();
	static final List<BossBar> bars = new ArrayList<BossBar>();
	static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	static final PluginManager pluginManager = new PluginManager();
	static final BukkitScheduler scheduler = new BukkitScheduler();
	static boolean running = true;
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("Server", message);
		}
	};

	/** Prints a line as "[who] text", with the § colour codes left out. */
	public static void print(String who, String text) {
		String line = "[" + who + "] " + text.replaceAll("§.", "");
		output.add(line);
		ConsoleServer.out.println(line);
	}

	/** An exception from the plug-in is printed and the server goes on. */
	public static void report(Throwable t) {
		print("Server", "Exception: " + t);
		t.printStackTrace();
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public static List<World> getWorlds() {
		return new ArrayList<World>(worlds);
	}

	public static World getWorld(String name) {
		for (World w : worlds) {
			if (w.getName().equals(name)) {
				return w;
			}
		}
		return null;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public static int broadcastMessage(String message) {
		for (Player p : players) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** Runs a command line (without the slash) as the sender typed it. */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand cmd = getPluginCommand(words[0]);
		if (cmd == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		if (!cmd.getPlugin().isEnabled()) {
			sender.sendMessage("Cannot execute command '" + words[0] + "': the plug-in is disabled.");
			return false;
		}
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		try {
			// A false result sends no usage text here, unlike Bukkit, which sends the command's
			// usage message.
			return cmd.getExecutor().onCommand(sender, cmd, words[0], args);
		} catch (RuntimeException e) {
			report(e);
			return false;
		}
	}

	/** Disables every plug-in and ends the server. */
	public static void shutdown() {
		print("Server", "Stopping the server.");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
		running = false;
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		// The holder argument is dropped here, whereas in Bukkit the inventory's getHolder returns
		// it.
		return new Inventory(size, title);
	}

	public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
		// Colour and style are ignored here, unlike Bukkit, where the bar keeps both.
		BossBar bar = new BossBar(title);
		bars.add(bar);
		return bar;
	}

	/** The stand-in keeps no world on disk, so an unloaded world's changes are gone whatever save says. */
	public static boolean unloadWorld(String name, boolean save) {
		World w = getWorld(name);
		// Only the first, default world is refused here; Bukkit also refuses to unload a world
		// that still has players in it.
		if (w == null || w == worlds.get(0)) {
			return false;
		}
		return worlds.remove(w);
	}
}
