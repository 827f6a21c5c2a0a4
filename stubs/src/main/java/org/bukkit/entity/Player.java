// Stands in for Bukkit's Player; prints what the player sees.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.scoreboard.Scoreboard;

public class Player {
	private final String name;
	private final GameMode gameMode;

	public Player(String name, GameMode gameMode) {
		this.name = name;
		this.gameMode = gameMode;
	}

	public String getName() { return name; }

	public GameMode getGameMode() { return gameMode; }

	/**
	 * Fixed here; a Bukkit player's food level changes.
	 */
	public int getFoodLevel() { return 20; }

	public void setScoreboard(Scoreboard board) { board.showTo(this); }

	public void show(String text) { System.out.println("[" + name + "] " + text); }
}
