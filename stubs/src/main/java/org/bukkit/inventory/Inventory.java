// Stand-in of the Bukkit server for the SurvivalGames plug-in: slots of items with a title.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/** The items in it, without the empty slots. */
	public List<ItemStack> getItems() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		for (ItemStack item : items) {
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	@Override
	public String toString() {
		return title + " " + getItems();
	}
}
