// Stand-in of the Bukkit server for the SurvivalGames plug-in: runs the plug-in's repeating tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;

	private static class Task {
		JavaPlugin plugin;
		Runnable runnable;
		long next, period;
	}

	/** First run after delay ticks (at least one), then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task t = new Task();
		t.plugin = plugin;
		t.runnable = runnable;
		t.next = tick + Math.max(1, delay);
		t.period = Math.max(1, period);
		tasks.add(t);
		// The id is the list size, so it can repeat after a cancel, unlike Bukkit, whose task ids
		// are unique.
		return tasks.size();
	}

	public void cancelTasks(JavaPlugin plugin) {
		for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) {
				it.remove();
			}
		}
	}

	/** One server tick: runs every task that is due. */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.next == tick && tasks.contains(t)) {
				t.next += t.period;
				try {
					t.runnable.run();
				} catch (RuntimeException e) {
					Bukkit.report(e);
				}
			}
		}
	}
}
