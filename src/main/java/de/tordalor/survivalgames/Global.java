package de.tordalor.survivalgames;

import de.tordalor.survivalgames.voting.Map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Global {

	public static boolean voting;
	
	/**
	 * allMaps holds every map read from Maps.yml; maps holds the up to five randomly chosen entries
	 * offered for voting.
	 */
	public static List<Map> allMaps = new ArrayList<Map>();
	public static List<Map> maps = new ArrayList<Map>();
	
	public static Map winMap;
	
	public static HashMap<String, Location> locs = new HashMap<String, Location>();

	public static List<String> alive = new ArrayList<String>();
	
	/**
	 * Maps a damaged player to the player who last hit them.
	 */
	public static HashMap<Player, Player> LastDamage = new HashMap<Player, Player>();
	
}
