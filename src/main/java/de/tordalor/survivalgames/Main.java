/*
 * Main starts the plugin and shuts it down. On enable it stores the instance and a new
 * Chest_Manager in statics, sets the LOBBY state with voting on, and registers listeners and
 * commands. It then loads the maps and picks the vote list, starts the lobby countdown, and
 * prepares every loaded world. After that it reads Settings.yml and connects to MySQL if enabled.
 * On disable each world is handed to WorldReset and cleared of entities. Other classes reach the
 * shared state through getInstance, getChestManager and the public statics, which hold nothing
 * until onEnable has run.
 */
package de.tordalor.survivalgames;

import de.tordalor.survivalgames.chest.Chest_Manager;
import de.tordalor.survivalgames.commands.RegisterCommands;
import de.tordalor.survivalgames.commands.SG_Command;
import de.tordalor.survivalgames.countdown.Lobby;
import de.tordalor.survivalgames.game.GameState;
import de.tordalor.survivalgames.listener.RegisterListener;
import de.tordalor.survivalgames.sql.MySQL;
import de.tordalor.survivalgames.utils.WorldReset;
import de.tordalor.survivalgames.voting.Map;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Current phase of the round; listeners and commands compare against it to decide what is
	 * allowed.
	 */
	public static GameState status;
	
	private static Main m;
	private static Chest_Manager mana;

	/**
	 * Chat prefix prepended to every message, using § colour codes.
	 */
	public static String pr = "§7[§6SurvivalGames§7] ";
	/**
	 * Entities skipped by the fix command.
	 */
	public static List<Entity> spec = new ArrayList<Entity>();

	/**
	 * True only after loadSettings connected to MySQL, and false again once SG_Command's sql off
	 * closes it successfully.
	 */
	public static boolean sql;
	
	@Override
	public void onEnable() {
		// Must be set before RegisterCommands runs, because it fetches the plugin through
		// getInstance.
		m = this;
		mana = new Chest_Manager();

		status = GameState.LOBBY;
		
		Global.voting = true;
		
		RegisterListener.registerListener();
		RegisterCommands.registerCommand();
		
		loadMaps();
		Lobby.startLobby(); 
		
		for (World w : Bukkit.getWorlds()) {
			// Autosave is off so the worlds can be restored from disk by WorldReset on disable.
			w.setAutoSave(false);
			w.setTime(0);
			w.setThundering(false);
			for (Entity en : w.getEntities()) {
				if (!(en instanceof Player)) {
					en.remove();
				}
			}
		}
		
	// Reset first so that only a successful connect in loadSettings leaves it true.
	sql = false;
	loadSettings();
	
	}
	
	/**
	 * Also called by the sql on subcommand, so it must tolerate running again while the plugin is
	 * live.
	 */
	public void loadSettings(){
		
			File file = new File ("plugins/SurvivalGames", "Settings.yml");
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			
			cfg.addDefault("SQL.Enable", false);
			cfg.addDefault("SQL.Host", "localhost");
			cfg.addDefault("SQL.User", "user");
			cfg.addDefault("SQL.Passwort", "passwort");
			cfg.addDefault("SQL.Port", 3306);
			cfg.addDefault("SQL.Datenbank", "datenbank");
			
			// Adds any missing SQL keys to the file while keeping values already set, so the first
			// run produces a full template to edit.
			cfg.options().copyDefaults(true);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		
			if(cfg.getBoolean("SQL.Enable")){
				String host = cfg.getString("SQL.Host");
				String user = cfg.getString("SQL.User");
				String Password = cfg.getString("SQL.Passwort");
				String datenbank = cfg.getString("SQL.Datenbank");
				int port = cfg.getInt("SQL.Port");
				
				
				System.out.println(host + " " + user + " " + datenbank + " " + port);
				
				try {
					Bukkit.getConsoleSender().sendMessage(pr + "MySQL wird verbunden...");
					MySQL.connect(host, user, Password, datenbank, port);
				
					// Marked connected as soon as connect returns, before the stats table is
					// created.
					sql = true;
					MySQL.update("CREATE TABLE IF NOT EXISTS SG_playerstats(Player varchar(16),Toetungen int(40),Tode int(40),SpieleGewonnen int(40),SpieleGespielt int(40),Punkte int(40))");
					} catch (Exception e) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all.isOp()) {
								all.sendMessage(pr + "Bitte trage die MySQL Daten richtig ein oder deaktiviere sie und starte den Server neu.");
							}
						}
						Bukkit.getConsoleSender().sendMessage(pr + "Bitte trage die MySQL Daten richtig ein oder deaktiviere sie und starte den Server neu.");
						Bukkit.getPluginManager().disablePlugin(this);
						return;
				}
			}
				
	}
	
	
	
	public void loadMaps(){
		File file = new File ("plugins/SurvivalGames", "Maps.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Every top-level key of Maps.yml is treated as one map.
		for(String s : cfg.getConfigurationSection("").getKeys(false)){
			List<Location> locs = new ArrayList<Location>();
			// Spawn slots 1 to 24 are probed and gaps are skipped, so a map with spawns 1, 2 and 5
			// gets a list of three locations.
			for(int is = 1; is <= 24; is++){
				if(cfg.contains(s + "." + is)){
					Location loc = SG_Command.getMapLocation(s + "." + is, true);
					locs.add(loc);
				}
			}
			Map m = new Map(s, locs);
			Global.allMaps.add(m);
		}
		
		// With 8 maps, 5 distinct ones are drawn; with 3 maps, all three are drawn in random
		// order; with none, nothing is drawn.
		int anzahl = 5;
		if(Global.allMaps.size() < 5) anzahl = Global.allMaps.size();
			
		for(int is = 1; is <= anzahl; is++){
			int gn = generate(Global.allMaps.size());
			Global.maps.add(Global.allMaps.get(gn));
		}
	}
	
	// Picks a random map index that is not yet in the vote list
	public int generate(int i){
		Random ran = new Random();
		int gn = ran.nextInt(i);
		// Redraws until it finds a map not yet offered. This ends because loadMaps never asks for
		// more entries than allMaps holds, and it also never calls this with zero, which nextInt
		// rejects.
		if(Global.maps.contains(Global.allMaps.get(gn))){
			return generate(i);
		}	
		return gn;
		
	}
	@Override
	public void onDisable() {
		for (World w : Bukkit.getWorlds()) {
			WorldReset.resetMap(w.getName());
			for (Entity en : w.getEntities()) {
				if (!(en instanceof Player)) {
					en.remove();
				}
			}
		}
	}
	
	public static Chest_Manager getChestManager() {
		return mana;
	}
	
	public static Main getInstance() {
		return m;
	}
	/**
	 * Only the fix command is handled here; it is ignored for non-players, and any other command
	 * returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {return true;}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("fix")){
			for(Player all: Bukkit.getOnlinePlayers()){
				if(!spec.contains(all)){
					// Hiding and then showing each visible player makes the server send that
					// player to the sender's client again.
					p.hidePlayer(all);
					p.showPlayer(all);
				}
			}
			p.sendMessage(pr + "§eAlle Spieler wurden gefixt");
			return true;
		}
	return false;
	}
}
