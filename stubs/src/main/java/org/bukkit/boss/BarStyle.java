// Stand-in of the Bukkit server for the SurvivalGames plug-in: a boss bar's style.
package org.bukkit.boss;

public enum BarStyle {
	SOLID
}
