// Stand-in of the Bukkit server for the SurvivalGames plug-in: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public Material getType() {
		Material type = location.getWorld().blocks.get(location);
		return type == null ? Material.AIR : type;
	}

	public void setType(Material type) {
		// Only stores the type, with no physics update, unlike Bukkit's setType.
		location.getWorld().blocks.put(location, type);
	}
}
