// Stands in for BossBarAPI.
package org.inventivetalent.bossbar;

import org.bukkit.entity.Player;

public class BossBarAPI {
	/**
	 * Prints instead of showing.
	 */
	public static void setMessage(Player p, String message) { p.show("boss bar: " + message); }

	public static void setHealth(Player p, float percent) { p.show("boss bar health: " + percent); }
}
