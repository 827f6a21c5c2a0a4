// Stands in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.entity.Player;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * Name and criteria ignored; Bukkit rejects a duplicate name.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public void showTo(Player player) {
		for (Objective o : objectives)
			if (o.slot == DisplaySlot.SIDEBAR) {
				player.show("sidebar: " + o.displayName);
				o.scores.entrySet().stream().sorted((a, b) -> b.getValue().score - a.getValue().score)
						.forEach(e -> player.show("sidebar " + e.getValue().score + ": " + e.getKey()));
			}
	}
}
