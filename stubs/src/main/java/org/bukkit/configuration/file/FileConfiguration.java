// Stands in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final Path file;

    public FileConfiguration(Path file) {
        this.file = file;
        try {
            if (Files.exists(file)) {
                values.putAll(new Yaml().load(Files.readString(file)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /**
     * Keys are flat top-level names here, whereas Bukkit reads a dot in a path as a step into a
     * nested section.
     */
    public String getString(String path, String def) {
        return Objects.toString(values.get(path), def);
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void save() {
        Map<String, Object> saved = new LinkedHashMap<>(values);
        if (options.copyDefaults) {
            defaults.forEach(saved::putIfAbsent);
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Yaml().dump(saved));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
