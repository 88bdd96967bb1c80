// Stand-in of the Bukkit server for the SurvivalGames plug-in: the console server that loads the plug-in and plays the host's part.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.boss.BossBar;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * java -jar server.jar <plug-in jar or classes folder> [world ...], then one line at a time:
 * join <name> [op], <name> /<command> [args], /<command> [args], move <name> <world> <x> <y> <z> [yaw pitch],
 * block <world> <x> <y> <z> <MATERIAL>, click <name> <x> <y> <z>, hit <attacker> <victim> <damage>,
 * wait <seconds>, look <name>, stop.
 */
public class ConsoleServer {

	static PrintStream out = System.out;
	/** A chest block's own inventory, by its location. */
	private static final Map<Location, Inventory> chests = new HashMap<Location, Inventory>();

	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		start(new File(args[0]), Arrays.copyOfRange(args, 1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (Bukkit.running && (line = in.readLine()) != null) {
			run(line);
		}
		if (Bukkit.running) {
			Bukkit.shutdown();
		}
	}

	/** Loads the worlds (the first is the default; "world" when none is named), then the plug-in, and enables it. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin start(File plugin, String... worlds) throws Exception {
		for (String name : worlds.length == 0 ? new String[] { "world" } : worlds) {
			Bukkit.worlds.add(new World(name));
		}
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, ConsoleServer.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = (Map<String, Object>) new Yaml().load(in);
		}
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		for (String name : commands.keySet()) {
			PluginCommand cmd = new PluginCommand(name, main);
			List<Object> names = new ArrayList<Object>(Arrays.asList(name));
			if (commands.get(name) != null && commands.get(name).get("aliases") instanceof List) {
				names.addAll((List<Object>) commands.get(name).get("aliases"));
			}
			for (Object n : names) {
				Bukkit.commands.put(n.toString().toLowerCase(), cmd);
			}
		}
		Bukkit.print("Server", "Enabling " + yml.get("name"));
		Bukkit.getPluginManager().enablePlugin(main);
		return main;
	}

	/** Runs one console line. */
	public static void run(String line) {
		String[] a = line.trim().split(" +");
		try {
			if (a[0].equals("join")) {
				// Joining fires no event here, unlike Bukkit, which calls PlayerJoinEvent for a
				// joining player.
				Bukkit.players.add(new Player(a[1], a.length > 2 && a[2].equals("op"), new Location(Bukkit.worlds.get(0), 0, 64, 0)));
			} else if (a[0].equals("move")) {
				player(a[1]).teleport(new Location(Bukkit.getWorld(a[2]), d(a[3]), d(a[4]), d(a[5]),
						a.length > 7 ? (float) d(a[6]) : 0, a.length > 7 ? (float) d(a[7]) : 0));
			} else if (a[0].equals("block")) {
				Bukkit.getWorld(a[1]).getBlockAt(i(a[2]), i(a[3]), i(a[4])).setType(Material.valueOf(a[5]));
			} else if (a[0].equals("click")) {
				Player p = player(a[1]);
				Block block = p.getLocation().getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4]));
				PlayerInteractEvent e = new PlayerInteractEvent(p, block);
				Bukkit.getPluginManager().callEvent(e);
				if (!e.isCancelled() && block.getType() == Material.CHEST) {
					if (!chests.containsKey(block.getLocation())) {
						chests.put(block.getLocation(), new Inventory(27, "Chest"));
					}
					p.openInventory(chests.get(block.getLocation()));
				}
			} else if (a[0].equals("hit")) {
				hit(player(a[1]), player(a[2]), d(a[3]));
			} else if (a[0].equals("wait")) {
				for (int t = 0; t < d(a[1]) * 20 && Bukkit.running; t++) {
					Bukkit.getScheduler().tick();
				}
			} else if (a[0].equals("look")) {
				look(player(a[1]));
			} else if (a[0].equals("stop")) {
				Bukkit.shutdown();
			} else if (a[0].startsWith("/")) {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.trim().substring(1));
			} else if (a.length > 1 && a[1].startsWith("/")) {
				Bukkit.dispatchCommand(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
			} else if (!a[0].isEmpty()) {
				Bukkit.print("Server", "Unknown line: " + line);
			}
		} catch (RuntimeException e) {
			Bukkit.report(e);
		}
	}

	/** The damage event; when not cancelled the victim loses health, and at 0 dies and respawns at once. */
	private static void hit(Player attacker, Player victim, double damage) {
		// This event carries no damage amount, unlike Bukkit's, so listeners can neither read nor
		// change it; the damage is subtracted below.
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(attacker, victim);
		Bukkit.getPluginManager().callEvent(e);
		if (e.isCancelled()) {
			return;
		}
		victim.setHealth(Math.max(0, victim.getHealth() - damage));
		if (victim.getHealth() > 0) {
			return;
		}
		Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(victim));
		PlayerRespawnEvent r = new PlayerRespawnEvent(victim, new Location(Bukkit.worlds.get(0), 0, 64, 0));
		Bukkit.getPluginManager().callEvent(r);
		victim.teleport(r.getRespawnLocation());
		victim.setHealth(20);
		victim.setFoodLevel(20);
	}

	private static void look(Player p) {
		List<String> hiddenFrom = new ArrayList<String>();
		for (Player other : Bukkit.players) {
			if (!other.canSee(p)) {
				hiddenFrom.add(other.getName());
			}
		}
		String bar = "none";
		for (BossBar b : Bukkit.bars) {
			if (b.getPlayers().contains(p)) {
				bar = b.getTitle() + " (" + b.getProgress() + ")";
			}
		}
		Bukkit.print("Server", p.getName() + " at " + p.getLocation() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
				+ ", level " + p.getLevel() + ", flying " + p.isFlying() + ", boss bar " + bar + ", open inventory "
				+ p.getOpenInventory() + ", hidden from " + hiddenFrom);
	}

	private static Player player(String name) {
		for (Player p : Bukkit.players) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("No player " + name);
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}

	private static int i(String s) {
		return Integer.parseInt(s);
	}
}
