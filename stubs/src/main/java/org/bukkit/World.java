// Stand-in of the Bukkit server for the SurvivalGames plug-in: a loaded world with its blocks.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {

	/** Block types by block location; every other block is air. */
	public final Map<Location, Material> blocks = new HashMap<Location, Material>();
	private final String name;
	private boolean autoSave = true;
	private long time;
	private boolean thundering;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAutoSave(boolean autoSave) {
		this.autoSave = autoSave;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	/** The players standing in this world: the stand-in has no other entities. */
	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getLocation().getWorld() == this) {
				list.add(p);
			}
		}
		return list;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(new Location(this, x, y, z));
	}
}
