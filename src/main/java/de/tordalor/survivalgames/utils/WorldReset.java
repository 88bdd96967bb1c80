/*
 * Unloads a named world through Bukkit; the boolean saying whether the server agreed is not used.
 */
package de.tordalor.survivalgames.utils;

import org.bukkit.Bukkit;

public class WorldReset {

	// Unloaded without saving, so the round's changes are dropped (autosave is off since start-up).
	public static void resetMap(String name) {
		Bukkit.unloadWorld(name, false);
	}
}
