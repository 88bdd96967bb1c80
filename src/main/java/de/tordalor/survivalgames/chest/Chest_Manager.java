/*
 * Holds the plugin's shared chest state: a map from a block Location to the Inventory kept for it,
 * and a loot list of 14 item stacks built once in the constructor. Both fields are public and
 * mutable, so other classes read and fill them directly. The round test checks that every item in
 * an opened chest is one of these stacks.
 */
package de.tordalor.survivalgames.chest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps each opened chest's inventory by its location, and the loot list the chests are filled from.
 */
public class Chest_Manager {

	public HashMap<Location, Inventory> chests = new HashMap<Location, Inventory>();
	public List<ItemStack> items = new ArrayList<ItemStack>();

	public Chest_Manager() {
		items.add(new ItemStack(Material.WOOD_SWORD));
		items.add(new ItemStack(Material.STONE_SWORD));
		items.add(new ItemStack(Material.IRON_SWORD));
		items.add(new ItemStack(Material.BOW));
		// The stack size carries through to the loot: 8 arrows here, and 3 apples, 2 bread or 2
		// beef below. Every other entry is a single item.
		items.add(new ItemStack(Material.ARROW, 8));
		items.add(new ItemStack(Material.LEATHER_HELMET));
		items.add(new ItemStack(Material.LEATHER_CHESTPLATE));
		items.add(new ItemStack(Material.LEATHER_LEGGINGS));
		items.add(new ItemStack(Material.LEATHER_BOOTS));
		items.add(new ItemStack(Material.IRON_HELMET));
		items.add(new ItemStack(Material.IRON_CHESTPLATE));
		items.add(new ItemStack(Material.APPLE, 3));
		items.add(new ItemStack(Material.BREAD, 2));
		items.add(new ItemStack(Material.COOKED_BEEF, 2));
	}
}
