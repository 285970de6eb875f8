// Stand-in for Bukkit's plug-in base class; its main does the server's part: load and enable the plug-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private File config;
	private FileConfiguration loaded;

	public abstract void onEnable();

	// Copy the jar's config.yml to the plug-in's folder, unless it is there
	public void saveDefaultConfig() {
		try {
			if (!config.exists()) {
				config.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"),
						config.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// The file's values over the jar's config.yml, which gives the defaults,
	// loaded once
	public FileConfiguration getConfig() {
		if (loaded != null) {
			return loaded;
		}
		Map<String, Object> values = new Yaml().load(getClass()
				.getResourceAsStream("/config.yml"));
		// A missing or unreadable file throws here, while Bukkit's loader only logs it.
		try (FileReader reader = new FileReader(config)) {
			values.putAll(new Yaml().load(reader));
			return loaded = new FileConfiguration(values);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(JavaPlugin.class
				.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"))
				.newInstance();
		plugin.config = new File("plugins/" + yml.get("name"), "config.yml");
		plugin.onEnable();
	}
}
