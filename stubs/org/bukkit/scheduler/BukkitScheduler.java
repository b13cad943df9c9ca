// Stand-in for Bukkit's scheduler: tasks wait for the next tick.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Queue<Runnable> queue = new ArrayDeque<>();

	public void runTask(JavaPlugin plugin, Runnable task) {
		queue.add(task);
	}

	public void tick() {
		// Counts the queue first, so tasks queued while running wait for the next tick.
		for (int n = queue.size(); n > 0; n--) {
			queue.poll().run();
		}
	}
}
