package net.minecraftforge.common.config;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

/** Host stand-in: a text file of "name=value" lines under their "# comment". */
public class Configuration {
	public static final String CATEGORY_GENERAL = "general";
	File file;
	Map<String, Property> properties = new LinkedHashMap<>();

	public Configuration(File file) { this.file = file; }

	public void load() throws IOException {
		if (file.exists())
			for (String line : Files.readAllLines(file.toPath()))
				if (line.matches("\\w+=.*"))
					get(null, line.split("=", 2)[0], line.split("=", 2)[1]);
	}

	/**
	 * The category is ignored, so equal keys in different categories share one Property, unlike
	 * Forge.
	 */
	public Property get(String category, String key, String defaultValue) {
		if (!properties.containsKey(key))
			properties.put(key, new Property(defaultValue));
		return properties.get(key);
	}

	public Property get(String category, String key, int defaultValue) { return get(category, key, "" + defaultValue); }
	public Property get(String category, String key, boolean defaultValue) { return get(category, key, "" + defaultValue); }

	public void save() {
		String s = "";
		for (Map.Entry<String, Property> e : properties.entrySet())
			s += (e.getValue().comment == null ? "" : "# " + e.getValue().comment + "\n") + e.getKey() + "=" + e.getValue().getString() + "\n";
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), s.getBytes());
		} catch (IOException e) {
			// Failures throw here, while Forge logs them.
			throw new UncheckedIOException(e);
		}
	}
}
