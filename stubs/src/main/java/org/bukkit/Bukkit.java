// Stands in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static ScoreboardManager getScoreboardManager() { return server; }
}
