// Stand-in of the Bukkit server for the SurvivalGames plug-in: a thing in a world.
package org.bukkit.entity;

public interface Entity {

	void remove();
}
