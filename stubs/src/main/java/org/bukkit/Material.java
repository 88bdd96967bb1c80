// Stand-in of the Bukkit server for the SurvivalGames plug-in: the block and item types the plug-in names.
package org.bukkit;

public enum Material {
	AIR, CHEST, WOOD_SWORD, STONE_SWORD, IRON_SWORD, BOW, ARROW, LEATHER_HELMET, LEATHER_CHESTPLATE,
	LEATHER_LEGGINGS, LEATHER_BOOTS, IRON_HELMET, IRON_CHESTPLATE, APPLE, BREAD, COOKED_BEEF
}
