// Stand-in of the Bukkit server for the SurvivalGames plug-in: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
