/*
 * Creates a player's boss bar on the first displayText, and later calls only change its title and
 * fill. removeText detaches the bar and forgets it, so the next displayText builds a new one. Bars
 * are keyed by the Player object.
 */
package de.tordalor.survivalgames.utils;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * One boss bar for each player; the fill is between 0 and 1.
 */
public class BossHealth {

	private static HashMap<Player, BossBar> bars = new HashMap<Player, BossBar>();

	public static void displayText(Player p, String text, double fill) {
		BossBar bar = bars.get(p);
		if (bar == null) {
			bar = Bukkit.createBossBar(text, BarColor.BLUE, BarStyle.SOLID);
			bar.addPlayer(p);
			bars.put(p, bar);
		}
		bar.setTitle(text);
		bar.setProgress(fill);
	}

	public static void removeText(Player p) {
		BossBar bar = bars.remove(p);
		if (bar != null) {
			bar.removePlayer(p);
		}
	}
}
