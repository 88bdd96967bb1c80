// Stand-in of the Bukkit server for the SurvivalGames plug-in: the plug-ins, their listeners and events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	/** Each handler: the plug-in, the listener and its method. */
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public List<JavaPlugin> getPlugins() {
		return new ArrayList<JavaPlugin>(plugins);
	}

	public void enablePlugin(JavaPlugin plugin) {
		// An enabled plug-in is added and enabled again, unlike Bukkit, which then does nothing.
		plugins.add(plugin);
		plugin.setEnabled(true);
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			Bukkit.report(e);
		}
	}

	/** Calls onDisable, then drops the plug-in's listeners and tasks; its commands refuse from then on. */
	public void disablePlugin(JavaPlugin plugin) {
		if (!plugin.isEnabled()) {
			return;
		}
		plugin.setEnabled(false);
		try {
			plugin.onDisable();
		} catch (RuntimeException e) {
			Bukkit.report(e);
		}
		for (Iterator<Object[]> it = handlers.iterator(); it.hasNext();) {
			if (it.next()[0] == plugin) {
				it.remove();
			}
		}
		Bukkit.getScheduler().cancelTasks(plugin);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				handlers.add(new Object[] { plugin, listener, m });
			}
		}
	}

	/** Hands the event to every registered method that takes its type. */
	public void callEvent(Object event) {
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Method m = (Method) h[2];
			// Handlers run in the order they were registered, unlike Bukkit, which orders them by
			// their EventPriority.
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[1], event);
				} catch (InvocationTargetException e) {
					Bukkit.report(e.getCause());
				} catch (IllegalAccessException e) {
					Bukkit.report(e);
				}
			}
		}
	}
}
