// Stands in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/**
	 * Public here; Bukkit keeps it behind getDataFolder.
	 */
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {}

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		return config;
	}

	public void saveConfig() { getConfig().save(); }
}
