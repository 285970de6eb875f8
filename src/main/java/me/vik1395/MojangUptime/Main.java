package me.vik1395.MojangUptime;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// Read the settings, then check now and every five minutes
		saveDefaultConfig();
		ServerStat.bcyes = getConfig().getBoolean("broadcast");
		ServerStat.url = getConfig().getString("url");
		// 6000 ticks at 50 ms each is 300 seconds; asynchronous, so checks run off the server
		// thread.
		Bukkit.getScheduler().runTaskTimerAsynchronously(this,
				new UptimeCheck(), 0L, 6000L);
	}
}
