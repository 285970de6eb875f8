// Stand-in for Bukkit's scheduler: repeating tasks off the main thread, a tick being 50 ms
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(1);

	public void runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task,
			long delay, long period) {
		// A task that throws stops repeating here, unlike in Bukkit.
		pool.scheduleAtFixedRate(task, delay * 50, period * 50,
				TimeUnit.MILLISECONDS);
	}
}
