// Stands in for a Minecraft server, run from its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.function.LongConsumer;
import java.util.logging.Logger;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server implements ScoreboardManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final List<LongConsumer> tasks = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private long now;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		Bukkit.server = this; // worlds, and the scoreboard manager, come after plug-ins are made
		plugin.dataFolder = new File(pluginsFolder, description.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.command(line);
	}

	public void command(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "join" -> {
				Player player = new Player(words[1], GameMode.valueOf(words.length > 2 ? words[2].toUpperCase() : "SURVIVAL"));
				players.put(words[1], player);
				System.out.println(call(new PlayerJoinEvent(player)).getJoinMessage());
			}
			case "quit" -> System.out.println(call(new PlayerQuitEvent(players.remove(words[1]))).getQuitMessage());
			case "tick" -> {
				for (long ticks = words.length > 1 ? Long.parseLong(words[1]) : 1; ticks > 0; ticks--, now++)
					for (int i = 0; i < tasks.size(); i++)
						tasks.get(i).accept(now);
			}
		}
	}

	/**
	 * Unlike Bukkit, which orders handlers by priority, every method whose parameter type matches
	 * runs here in registration order.
	 */
	private <E> E call(E event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				handler.getKey().invoke(handler.getValue(), event);
		return event;
	}

	public Logger getLogger() { return Logger.getLogger("Minecraft"); }

	public Server getPluginManager() { return this; }

	public Server getScheduler() { return this; }

	public Scoreboard getNewScoreboard() { return new Scoreboard(); }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		long[] due = {now + delay};
		tasks.add(tick -> {
			if (tick == due[0]) {
				due[0] += period;
				task.run();
			}
		});
		return tasks.size();
	}

	/**
	 * Unlike Bukkit, a cancelled task keeps its slot as a no-op, so each later id, its list
	 * position plus one, still points at its own task.
	 */
	public void cancelTask(int task) { tasks.set(task - 1, tick -> {}); }
}
