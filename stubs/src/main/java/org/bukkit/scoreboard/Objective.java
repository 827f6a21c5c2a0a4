// Stands in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only records slot, name and scores; unlike Bukkit, nothing is ever shown to players.
 */
public class Objective {
	DisplaySlot slot;
	String displayName;
	final Map<String, Score> scores = new LinkedHashMap<>();

	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public Score getScore(String entry) { return scores.computeIfAbsent(entry, k -> new Score()); }
}
