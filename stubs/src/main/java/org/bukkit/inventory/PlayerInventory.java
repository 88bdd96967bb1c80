// Stand-in of the Bukkit server for the SurvivalGames plug-in: a player's own slots and armour.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	/** Helmet, chestplate, leggings, boots. */
	private final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}
}
