// Stands in for ActionBarAPI.
package com.connorlinfoot.actionbarapi;

import org.bukkit.entity.Player;

public class ActionBarAPI {
	/**
	 * Prints; sends nothing.
	 */
	public static void sendActionBar(Player p, String message) { p.show("action bar: " + message); }
}
