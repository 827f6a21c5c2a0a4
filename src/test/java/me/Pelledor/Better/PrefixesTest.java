/*
 * Drives the plugin through the stub server's console and checks what it prints. Each run writes
 * config.yml into a fresh temporary plugins folder and starts a Server, which enables the plugin
 * named in plugin.yml. It then feeds the server join, quit and tick lines and returns the captured
 * standard output.
 */
package me.Pelledor.Better;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class PrefixesTest {
	@TempDir
	Path dir;

	String run(String config, String... lines) throws Exception {
		Files.writeString(Files.createDirectories(dir.resolve("BetterPrefixes")).resolve("config.yml"), config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Using UTF-8 on both the capture and the read-back keeps the section sign intact for the
		// comparison.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server(dir.toFile());
		for (String line : lines)
			server.command(line);
		System.setOut(console);
		return out.toString("UTF-8");
	}

	@Test
	void join() throws Exception {
		// Titles, bars and tab lines appear during the join itself, while the sidebar only appears
		// after a tick.
		assertEquals("""
			[Ann] title 25/25/25: §6Hi Ann
			[Ann] subtitle: §7CREATIVE, 20
			[Ann] header: §bAnn
			[Ann] footer: §7CREATIVE, 20
			[Ann] action bar: §aAnn (CREATIVE, 20)
			[Ann] boss bar: §dAnn (CREATIVE, 20)
			[Ann] boss bar health: 70.0
			§eAnn joined (CREATIVE, 20)
			[Ann] sidebar: §6Ann
			[Ann] sidebar 10: §7Name: Ann
			[Ann] sidebar 9: §7Mode: CREATIVE
			[Ann] sidebar 8: §7Food: 20
			[Ann] sidebar 7: §8---
			[Ann] sidebar 6: §eHave fun
			""", run("", "join Ann creative", "tick"));
	}

	@Test
	void sidebarAgain200TicksLater() throws Exception {
		// 'tick 200' covers ticks 0 to 199, and 'tick 201' also reaches tick 200, so the second
		// count shows a repeat 200 ticks after the first.
		assertEquals(1, run("", "join Ann", "tick 200").split("sidebar:").length - 1);
		assertEquals(2, run("", "join Ann", "tick 201").split("sidebar:").length - 1);
	}

	@Test
	void eachSwitchOnItsOwn() throws Exception {
		String sidebarOnly = run("BosBar-true-false: false", "join Ann", "tick");
		assertTrue(sidebarOnly.contains("sidebar:") && !sidebarOnly.contains("boss bar"));
		String bossBarOnly = run("Scoreboard-true-false: false", "join Ann", "tick");
		assertTrue(bossBarOnly.contains("boss bar") && !bossBarOnly.contains("sidebar"));
	}

	@Test
	void missingKeysAddedAndSetOnesKept() throws Exception {
		run("JoinTitle: Hi");
		Map<String, ?> file = new Yaml().load(Files.newInputStream(dir.resolve("BetterPrefixes/config.yml")));
		assertEquals(new Yaml().<Map<String, ?>>load(getClass().getResourceAsStream("/config.yml")).keySet(), file.keySet());
		assertEquals("Hi", file.get("JoinTitle"));
	}

	@Test
	void quit() throws Exception {
		// Every '&' becomes the section sign, even the one before a space.
		assertTrue(run("LeaveMessage: '&e%player% & co left'", "join Ann", "quit Ann", "tick").endsWith("\n§eAnn § co left\n"));
	}
}
