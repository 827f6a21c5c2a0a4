// Stands in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) {
		this.file = file;
		try (defaults; InputStream in = file.exists() ? new FileInputStream(file) : null) {
			this.defaults.putAll(read(defaults));
			values.putAll(read(in));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? Map.of() : map;
	}

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	/**
	 * Top-level keys only; Bukkit splits dotted paths into sections.
	 */
	private Object get(String key) { return values.containsKey(key) ? values.get(key) : defaults.get(key); }

	public String getString(String key) { return Objects.toString(get(key), null); }

	public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }

	/**
	 * Writes to the file given at construction, whereas Bukkit's save takes a file.
	 */
	public void save() {
		Map<String, Object> out = new LinkedHashMap<>(values);
		if (copyDefaults)
			defaults.forEach(out::putIfAbsent);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(out, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
