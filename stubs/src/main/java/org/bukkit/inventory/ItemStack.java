// Stand-in of the Bukkit server for the SurvivalGames plug-in: an amount of one item type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;
	private final int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public String toString() {
		return type + " x" + amount;
	}
}
