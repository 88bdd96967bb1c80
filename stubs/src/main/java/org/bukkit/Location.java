// Stand-in of the Bukkit server for the SurvivalGames plug-in: a position in a world, equal by value.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Location {

	private final World world;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location)) {
			return false;
		}
		Location l = (Location) o;
		return world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
	}

	@Override
	public int hashCode() {
		return Objects.hash(world, x, y, z, yaw, pitch);
	}

	@Override
	public String toString() {
		// Prints the fields separated by spaces, unlike Bukkit's Location, which prints them as
		// Location{world=...,x=...}.
		return (world == null ? "no world" : world.getName()) + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;
	}
}
