// Stand-in of the Bukkit server for the SurvivalGames plug-in: a boss bar shown to some players.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class BossBar {

	private final List<Player> players = new ArrayList<Player>();
	private String title;
	private double progress = 1;

	public BossBar(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		if (progress < 0 || progress > 1) {
			throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
		}
		this.progress = progress;
	}

	public void addPlayer(Player player) {
		// Adding a player twice lists them twice here, unlike Bukkit, which keeps each player
		// once.
		players.add(player);
	}

	public void removePlayer(Player player) {
		players.remove(player);
	}

	public List<Player> getPlayers() {
		return new ArrayList<Player>(players);
	}
}
