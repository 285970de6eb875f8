// Stand-in for the Bukkit server's API, which no registry serves: the members the plug-in calls
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	private static final BukkitScheduler scheduler = new BukkitScheduler();

	// The server's console stands in for the players' chat
	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
