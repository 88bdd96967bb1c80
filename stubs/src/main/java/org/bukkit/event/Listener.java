// Stand-in of the Bukkit server for the SurvivalGames plug-in: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
