package me.vik1395.MojangUptime;

/**
 * Every field is static, so all checks and readers share one copy.
 */
public class ServerStat {

	// Whether each Mojang server was up at the last check
	public static boolean minecraft, loginMinecraft, sessionMinecraft,
			accountMojang, authMojang, skinsMinecraft, authserverMojang;

	// Settings from config.yml: broadcast a summary, and where to check
	public static boolean bcyes;
	public static String url;
}
