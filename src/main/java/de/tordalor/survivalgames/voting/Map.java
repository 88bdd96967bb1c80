/*
 * Holds one voting option with its name, vote count and spawn points, and teleports online players
 * onto those points in order.
 */
package de.tordalor.survivalgames.voting;

import de.tordalor.survivalgames.Global;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Map {

	List<Location> loclist = new ArrayList<>();
	String name;
	public int vote;
	
	public Map(String name, List<Location> loclist) {
		
		this.loclist = loclist;
		this.name = name;
		this.vote = 0;
	}
	
	public String getName() {
		
		return name;
	}
	
	public void addVote() {
		
		this.vote++;
	}
	
	public void spawnPlayers() {
		
		// The n-th online player gets the n-th location, which is also stored in Global.locs under
		// that player's name.
		int index = 0;
		for(Player all : Bukkit.getOnlinePlayers()) {
			
			all.teleport(loclist.get(index));
			Global.locs.put(all.getName(), loclist.get(index));
			index++;
		}
	}
}
