// Stand-in of the Bukkit server for the SurvivalGames plug-in: a boss bar's colour.
package org.bukkit.boss;

public enum BarColor {
	BLUE
}
