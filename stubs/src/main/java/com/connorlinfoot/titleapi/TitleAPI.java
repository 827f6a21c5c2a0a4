// Stands in for TitleAPI.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

public class TitleAPI {
	/**
	 * Prints instead of sending timed titles.
	 */
	public static void sendFullTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		p.show("title " + fadeIn + "/" + stay + "/" + fadeOut + ": " + title);
		p.show("subtitle: " + subtitle);
	}

	public static void sendTabTitle(Player p, String header, String footer) {
		p.show("header: " + header);
		p.show("footer: " + footer);
	}
}
