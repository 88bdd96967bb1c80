/*
 * Registers the chest, respawn and death listeners with Bukkit's plugin manager under the instance
 * from Main.getInstance(), one new object each. Their handlers receive events only after this has
 * run.
 */
package de.tordalor.survivalgames.listener;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.chest.Chest_Listener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class RegisterListener {

	public static void registerListener() {

		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new Chest_Listener(), Main.getInstance());
		pm.registerEvents(new Respawn_Listener(), Main.getInstance());
		pm.registerEvents(new Death_Listener(), Main.getInstance());

	}

}
