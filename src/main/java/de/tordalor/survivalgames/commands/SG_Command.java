/*
 * Handles the admin setup command and saves setup data as YAML under plugins/SurvivalGames. Map
 * names and numbered spawns go to Maps.yml, and lobby, spectator and hologram points go to
 * locs.yml. The handler dispatches on argument count: none prints help, one sets a fixed point or
 * shortens a countdown, two toggles MySQL or creates a map, and three sets or deletes a spawn.
 * Main.loadMaps reads spawns back through getMapLocation, and getLocation serves the locs.yml
 * points.
 */
package de.tordalor.survivalgames.commands;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.countdown.Lobby;
import de.tordalor.survivalgames.countdown.WarmUp;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.sql.MySQL;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SG_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		
		// Loaded once per call for createMap and delspawn; setspawn writes through setMapLocation,
		// which loads its own copy.
		File file = new File ("plugins/SurvivalGames", "Maps.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		Player p = (Player) sender;
		// Checked before everything else, so the help listing also needs SG.admin.
		if (!p.hasPermission("SG.admin")) {
			p.sendMessage(Main.pr + "§cKEINE RECHTE.");
			return true;	
		}
			
		if (args.length == 0) {
			p.sendMessage("§a====" + Main.pr + " §6Commands §a====");
			p.sendMessage("§3/SG setLobby");
			p.sendMessage("§3/SG setSpectator");
			p.sendMessage("§3/SG createMap <MapName>");
			p.sendMessage("§3/SG setspawn <MapName> <anzahl>");
			p.sendMessage("§3/SG delspawn <MapName> <anzahl>");
			p.sendMessage("§3/SG start");
			p.sendMessage("§3/SG setHologram");
			p.sendMessage("§3/SG sql <on|off>");
			
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("setHologram")) {
				// The hologram point is stored without yaw and pitch; the lobby and spectator
				// points keep them.
				setLocation("Hologram", p.getLocation(), false);
				p.sendMessage(Main.pr + "Du hast den Hologram Spawn gesetzt.");

			}
			if (args[0].equalsIgnoreCase("setLobby")) {
				setLocation("Lobby", p.getLocation(), true);
				p.sendMessage(Main.pr + "Du hast den Lobby Spawn gesetzt.");

			}	
			if (args[0].equalsIgnoreCase("start")) {
				// Only LOBBY and WARMUP are affected; in any other state the command does nothing
				// and gives no message.
				if (Main.status == GameState.LOBBY){
					// The lobby is shortened to 13 seconds and the warm-up to 10.
					Lobby.LobbyCounter = 13;
					p.sendMessage(Main.pr + "Du hast den Lobby Counter verkürtzt.");
					return true;
				} else if(Main.status == GameState.WARMUP){
					WarmUp.WarmUp = 10;
					p.sendMessage(Main.pr + "Du hast den WarUP Counter verkürtzt.");
					return true;
				}
			}
			if (args[0].equalsIgnoreCase("setSpectator")) {
				setLocation("Spectator", p.getLocation(), true);
				p.sendMessage(Main.pr + "Du hast den Spectator Spawn gesetzt.");
			}
			
			
		} else if (args.length == 2) {	
			if(args[0].equalsIgnoreCase("sql")){
			String arg = args[1];
			File file1 = new File ("plugins/SurvivalGames", "Settings.yml");
			YamlConfiguration.loadConfiguration(file1);
			if(arg.equalsIgnoreCase("on")){
				if(!Main.sql){
					p.sendMessage(Main.pr + "§3Lade MySQL Daten...");	
					// loadSettings connects only if SQL.Enable is true in Settings.yml; otherwise
					// sql stays false and the failure message follows. A failed connect also
					// disables the plugin.
					Main.getInstance().loadSettings();
					if(Main.sql){
						p.sendMessage(Main.pr + "§bDie Datenbank wurde erfolgreich verbunden.");
					} else {
						p.sendMessage(Main.pr + "§bMit den Daten konnten nicht Verbunden werden. Bitte überprüfen.");
					}
				} else {
					p.sendMessage(Main.pr + "Der MySQL Dienst ist bereits an.");
				}
				return true;
			} else if(arg.equalsIgnoreCase("off")){
				if(Main.sql){
					p.sendMessage(Main.pr + "§3Deaktiviere MySQL...");
					
					try {
						MySQL.close();
					
					// Cleared only if close returns without throwing; otherwise the else message
					// below is sent.
					Main.sql = false;
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(!Main.sql){
						p.sendMessage(Main.pr + "§cDie Verbindung wurde unterbrochen.");
					} else {
						p.sendMessage(Main.pr + "§bMit den Daten konnten nicht Verbunden werden. Bitte überprüfen.");
					}
					
				} else {
					p.sendMessage(Main.pr + "Der MySQL Dienst ist bereits aus.");

				}
				return true;
			} else {
				// After this message control falls through to the createMap check, which cannot
				// match, and the call returns true.
				p.sendMessage(Main.pr + "Unbekanntes Argument.");
			}
			}
			
			
			if (args[0].equalsIgnoreCase("createMap")) {		
				String mapName = args[1];
				
				// A map counts as existing once its Name key is set, and that key also creates the
				// top-level entry that loadMaps reads as a map.
				if(!cfg.contains(mapName + ".Name")){
					cfg.set(mapName + ".Name", mapName);
					try {
						cfg.save(file);
						p.sendMessage(Main.pr + "§3Du hast die Map §e" + mapName + " §3erstellt.");
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					p.sendMessage(Main.pr + "Diese Map existiert bereits.");
				}
		
			}		
			
		} else if (args.length == 3) {
			if(args[0].equalsIgnoreCase("delspawn")){
				int anzahl = 0;
				String mapName = args[1];
				if(cfg.contains(mapName + ".Name")){
					try {
						anzahl = Integer.parseInt(args[2]);

						// Valid IDs are 1 to 24, the same slots loadMaps scans; 0 and 25 are
						// rejected, and text such as abc triggers the parse message.
						if (0 >= anzahl || anzahl >= 25){
							p.sendMessage(Main.pr + "Das ist keine gültige Spawn ID.");
							return true;
						}
						
						
					} catch (NumberFormatException e) {
						p.sendMessage(Main.pr + "Bitte gebe eine Zahl als anzahl an.");
						return true;
					}
					
					// Setting the path to null removes the whole spawn section, so loadMaps skips
					// that slot.
					cfg.set(mapName + "." + anzahl, null);
					try {
						cfg.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					p.sendMessage(Main.pr + "Du hast den " + anzahl + ". Spawn der Map " + mapName + " gelöscht.");
				} else {
					p.sendMessage(Main.pr + "Diese Map existiert nicht.");
				}
			}
			
			
			if(args[0].equalsIgnoreCase("setspawn")){
				int anzahl = 0;
				String mapName = args[1];
				if(cfg.contains(mapName + ".Name")){
					try {
						anzahl = Integer.parseInt(args[2]);

						if (0 >= anzahl || anzahl >= 25){
							p.sendMessage(Main.pr + "Das ist keine gültige Spawn ID.");
							return true;
						}
						
						
					} catch (NumberFormatException e) {
						p.sendMessage(Main.pr + "Bitte gebe eine Zahl als anzahl an.");
						return true;
					}
					
					// Spawns keep yaw and pitch so players face the direction the admin faced.
					setMapLocation(mapName + "." + anzahl, p.getLocation(), true);
					p.sendMessage(Main.pr + "Du hast den " + anzahl + ". Spawn der Map " + mapName + " gesetzt.");
				} else {
					p.sendMessage(Main.pr + "Diese Map existiert nicht.");
				}
			}
			
		}
		return true;
	}
	
	
	
	public void setMapLocation(String path, Location loc, boolean direction){
		File file = new File ("plugins/SurvivalGames", "Maps.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Only the world name is stored, and the world is looked up again when read.
		cfg.set(path + ".world", loc.getWorld().getName());
		cfg.set(path + ".x", loc.getX());
		cfg.set(path + ".y", loc.getY());
		cfg.set(path + ".z", loc.getZ());
		
		if(direction){
			cfg.set(path + ".yaw", loc.getYaw());
			cfg.set(path + ".pitch", loc.getPitch());
		}
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns null when the path is absent. Missing yaw and pitch default to 0 and are applied
	 * only when direction is true.
	 */
	public static Location getMapLocation(String path, boolean direction) {
		Location loc = null;
		File file = new File ("plugins/SurvivalGames", "Maps.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if(cfg.contains(path)){
			String w = cfg.getString(path + ".world");
			double x = cfg.getDouble(path + ".x");
			double y = cfg.getDouble(path + ".y");
			double z = cfg.getDouble(path + ".z");
			double yaw = 0;
			double pitch = 0;
			if(cfg.contains(path + ".yaw")){
				yaw = cfg.getDouble(path + ".yaw");
				// Pitch is read only when yaw exists, since both are always written together.
				pitch = cfg.getDouble(path + ".pitch");
			}
			// Bukkit.getWorld gives null for a world that is not loaded, and the Location then
			// carries no world.
			loc = new Location(Bukkit.getWorld(w),x,y,z);
			if(direction){
				loc.setYaw((float) yaw);
				loc.setPitch((float) pitch);
			}
			return loc;
		}
		return null;
	}
	
		/**
		 * Same as setMapLocation but stores to locs.yml, used for lobby, spectator and hologram
		 * points.
		 */
		public void setLocation(String path, Location loc, boolean direction){
			File file = new File ("plugins/SurvivalGames", "locs.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.set(path + ".world", loc.getWorld().getName());
			cfg.set(path + ".x", loc.getX());
			cfg.set(path + ".y", loc.getY());
			cfg.set(path + ".z", loc.getZ());
			
			if(direction){
				cfg.set(path + ".yaw", loc.getYaw());
				cfg.set(path + ".pitch", loc.getPitch());
			}
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
			/**
			 * Reads from locs.yml with the same rules as getMapLocation.
			 */
			public static Location getLocation(String path, boolean direction) {
				Location loc = null;
				File file = new File ("plugins/SurvivalGames", "locs.yml");
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				// An absent point, for example a lobby never set with setLobby, yields null.
				if(cfg.contains(path)){
					String w = cfg.getString(path + ".world");
					double x = cfg.getDouble(path + ".x");
					double y = cfg.getDouble(path + ".y");
					double z = cfg.getDouble(path + ".z");
					double yaw = 0;
					double pitch = 0;
					if(cfg.contains(path + ".yaw")){
						yaw = cfg.getDouble(path + ".yaw");
						pitch = cfg.getDouble(path + ".pitch");
					}
					loc = new Location(Bukkit.getWorld(w),x,y,z);
					if(direction){
						loc.setYaw((float) yaw);
						loc.setPitch((float) pitch);
					}
					return loc;
				}
				return null;
			}
}
