/*
 * Fetches the Mojang status feed from ServerStat.url and parses it into a list of single-entry
 * maps. It then records an up/down flag for each of seven services in ServerStat's static fields.
 * For each service that is not green it logs to the console and, for all but the session service,
 * broadcasts a red warning to players. When ServerStat.bcyes is set it ends with a green summary
 * covering the login and skin services.
 */
package me.vik1395.MojangUptime;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.libs.com.google.gson.Gson;

public class UptimeCheck implements Runnable {

	/**
	 * Holds the last parsed status list and is kept between runs; a failed fetch leaves the
	 * previous list in place.
	 */
	protected ArrayList jsonObject;

	@Override
	public void run() {
		// Retrieve server details from Mojang, parse it to provide a
		// summary to the user on which servers are available and which are not
		try {
			// Get the JSON Data from Mojang, get the first token of the response
			URL url = new URL(ServerStat.url);
			// Scanner.next returns only the first whitespace-delimited token, so the whole JSON
			// must arrive without spaces or line breaks to be parsed completely.
			Scanner s = new Scanner(url.openStream());
			String json = s.next();
			s.close();

			// Create an ArrayList and convert the JSON file into it
			Gson gson = new Gson();
			// The feed is a JSON array of objects, so Gson yields a list with one map per element,
			// e.g. [{"minecraft.net":"green"},...].
			this.jsonObject = (ArrayList) gson.fromJson(json, List.class);
		} catch (IOException ex) {
			System.err
					.println("Error when trying to retrieve Mojang server status data.");
			// The flags below are still evaluated afterwards, using the list kept from an earlier
			// run if there is one.
			Bukkit.broadcastMessage("Err");
		}

		// No status data has been retrieved yet
		if (jsonObject == null) {
			// Reached only when no fetch has succeeded since this instance was created.
			return;
		}

		// Minecraft.net status retrieval
		if (!((String) ((HashMap) jsonObject.get(0)).get("minecraft.net"))
				.equalsIgnoreCase("green")) {
			// Any value other than green, ignoring case (e.g. "yellow" or "red"), counts as down.
			ServerStat.minecraft = false;
			System.out.println("minecraft.net is offline.");
			Bukkit.broadcastMessage(ChatColor.RED
					+ "Warning: Minecraft.net is currently down");
		} else {
			ServerStat.minecraft = true;
		}
		// login.minecraft.net status retrieval
		if (!((String) ((HashMap) jsonObject.get(1)).get("login.minecraft.net"))
				.equalsIgnoreCase("green")) {
			ServerStat.loginMinecraft = false;
			System.out.println("login.minecraft.net is offline.");
			Bukkit.broadcastMessage(ChatColor.RED
					+ "Warning: Minecraft login servers are offline, you may experience issues when trying to log in");
		} else {
			ServerStat.loginMinecraft = true;
		}
		// session.minecraft.net status retrieval
		if (!((String) ((HashMap) jsonObject.get(2)).get("session.minecraft.net"))
				.equalsIgnoreCase("green")) {
			// Unlike the other services, this one is logged but never broadcast.
			ServerStat.sessionMinecraft = false;
			System.out.println("session.minecraft.net is offline.");
		} else {
			ServerStat.sessionMinecraft = true;
		}
		// account.mojang.com status retrieval
		if (!((String) ((HashMap) jsonObject.get(3)).get("account.mojang.com"))
				.equalsIgnoreCase("green")) {
			ServerStat.accountMojang = false;
			System.out.println("account.mojang.com is offline.");
			Bukkit.broadcastMessage(ChatColor.RED
					+ "Warning: Mojang accounts servers are currently down, you may experience login issues.");
		} else {
			ServerStat.accountMojang = true;
		}
		// auth.mojang.com status retrieval
		if (!((String) ((HashMap) jsonObject.get(4)).get("auth.mojang.com"))
				.equalsIgnoreCase("green")) {
			ServerStat.authMojang = false;
			System.out.println("auth.mojang.com is offline.");
			Bukkit.broadcastMessage(ChatColor.RED
					+ "Warning: Mojang Authentication servers are currently down");
		} else {
			ServerStat.authMojang = true;
		}
		// skins.minecraft.net status retrieval
		if (!((String) ((HashMap) jsonObject.get(5)).get("skins.minecraft.net"))
				.equalsIgnoreCase("green")) {
			ServerStat.skinsMinecraft = false;
			System.out.println("skins.minecraft.net is offline.");
			Bukkit.broadcastMessage(ChatColor.RED
					+ "Warning: Minecraft skin server are experienceing problems");
		} else {
			ServerStat.skinsMinecraft = true;
		}
		// authserver.mojang.com status retrieval
		if (!((String) ((HashMap) jsonObject.get(6)).get("authserver.mojang.com"))
				.equalsIgnoreCase("green")) {
			// Element 6 is read by fixed position, like elements 0 to 5 above, so the feed must
			// list services in this order.
			ServerStat.authserverMojang = false;
			System.out.println("authserver.mojang.com is offline.");
			Bukkit.broadcastMessage(ChatColor.RED
					+ "Warning: Mojang Authentication servers are currently down");
		} else {
			ServerStat.authserverMojang = true;
		}
		// The summary depends on the skins and login flags just set; for example, skins up and
		// login down selects the second message.
		if (ServerStat.bcyes) {
			if (ServerStat.skinsMinecraft && ServerStat.loginMinecraft) {
				Bukkit.broadcastMessage(ChatColor.GREEN
						+ "Minecraft login and skin servers are working perfectly fine");
			} else if (ServerStat.skinsMinecraft && !ServerStat.loginMinecraft) {
				Bukkit.broadcastMessage(ChatColor.GREEN
						+ "Minecraft skin servers are working fine but login servers may be down");
			} else if (!ServerStat.skinsMinecraft && ServerStat.loginMinecraft) {
				Bukkit.broadcastMessage(ChatColor.GREEN
						+ "Minecraft login servers are working fine but skin servers may be down");
			} else {
				Bukkit.broadcastMessage(ChatColor.GREEN
						+ "Minecraft login and skin servers are down");
			}
		}
	}
}
