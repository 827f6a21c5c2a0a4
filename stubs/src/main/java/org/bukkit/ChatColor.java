// Stands in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
	public static String translateAlternateColorCodes(char alt, String text) {
		// Bukkit also lowercases codes.
		return text.replaceAll(Pattern.quote("" + alt) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
