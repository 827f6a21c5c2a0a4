// Stands in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
	private final Player player;
	private String message;

	/**
	 * No message argument here, unlike Bukkit.
	 */
	public PlayerJoinEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }

	public String getJoinMessage() { return message; }

	public void setJoinMessage(String message) { this.message = message; }
}
