// Stand-in of the Bukkit server for the SurvivalGames plug-in: an online player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender {

	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	/** The players this player cannot see. */
	private final Set<Player> hidden = new HashSet<Player>();
	private Location location;
	private Inventory openInventory;
	private double health = 20;
	private int foodLevel = 20;
	private int level;
	private float exp;
	private boolean allowFlight, flying;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.print(name, message);
	}

	public boolean isOp() {
		return op;
	}

	/** An op has every permission, others none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean performCommand(String line) {
		return Bukkit.dispatchCommand(this, line);
	}

	public Location getLocation() {
		return location;
	}

	/** A change of world fires PlayerChangedWorldEvent. */
	public boolean teleport(Location to) {
		World from = location.getWorld();
		location = to;
		if (from != to.getWorld()) {
			Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
		}
		return true;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// Any value is stored and 0 fires no death, unlike Bukkit, which rejects health outside 0
		// to the maximum.
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		// Flying is set even without allowFlight, unlike Bukkit, which throws then.
		this.flying = flying;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	/** A player stays: only a quit takes one out of the world, and the stand-in has none. */
	public void remove() {
	}
}
