/*
 * Tests drive the uptime plug-in from the outside. The first test writes a config.yml that points
 * the status URL at a local file, starts the plug-in through JavaPlugin.main, and captures
 * System.out. It then checks the broadcast lines and the flags in ServerStat. The second test runs
 * one check directly against an unreadable URL.
 */
package me.vik1395.MojangUptime;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class UptimeCheckTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private String console() {
		// Swaps the section sign that ChatColor prints for '&', so RED reads "&c" and GREEN reads
		// "&a".
		return out.toString().replace('\u00A7', '&');
	}

	@Test
	public void serverEnablesThePluginWhichReportsTheDownServers()
			throws Exception {
		// The path must match the folder that main builds from plugin.yml's name, so that
		// saveDefaultConfig keeps this file.
		File config = new File("plugins/MojangUptime/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("url: "
				+ new File("stubs/status/check").toURI()).getBytes());
		System.setOut(new PrintStream(out, true));
		JavaPlugin.main(new String[0]);
		// The check runs on the scheduler's thread, so this polls for the green last line up to
		// 100 times, 100 ms apart.
		for (int i = 0; i < 100 && !console().contains("&a"); i++) {
			Thread.sleep(100);
		}
		assertEquals("login.minecraft.net is offline.\n"
				+ "&cWarning: Minecraft login servers are offline, you may experience issues when trying to log in\n"
				+ "authserver.mojang.com is offline.\n"
				+ "&cWarning: Mojang Authentication servers are currently down\n"
				+ "&aMinecraft skin servers are working fine but login servers may be down\n",
				console());
		assertTrue(ServerStat.minecraft && ServerStat.sessionMinecraft
				&& ServerStat.accountMojang && ServerStat.authMojang
				&& ServerStat.skinsMinecraft);
		assertFalse(ServerStat.loginMinecraft || ServerStat.authserverMojang);
	}

	@Test
	public void unreadableStatusBroadcastsErrOnly() {
		// Sets the shared static field directly, which skips loading any config.
		ServerStat.url = "file:missing";
		System.setOut(new PrintStream(out, true));
		new UptimeCheck().run();
		assertEquals("Err\n", console());
	}
}
