// Stand-in for the Minecraft server's API: config.yml, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class bound to one file, whereas Bukkit's FileConfiguration is abstract and
 * YamlConfiguration fills it.
 */
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private String header;
    private boolean copyDefaults;

    public FileConfiguration(File file) {
        this.file = file;
        try {
            if (file.exists()) {
                // An empty file makes load return null, and putAll then throws, while Bukkit reads
                // an empty file as no values.
                values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns this configuration itself, where Bukkit returns a separate options object.
     */
    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration header(String header) {
        this.header = header;
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /** The value at the dotted path, else its default. */
    public String getString(String path) {
        Object value = get(values, path);
        value = value == null ? defaults.get(path) : value;
        return value == null ? null : value.toString();
    }

    /** Writes the header as comments, then the values. */
    public void save() {
        if (copyDefaults) {
            defaults.forEach((path, value) -> {
                if (get(values, path) == null) {
                    set(path, value);
                }
            });
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), (header == null ? "" : header.replaceAll("(?m)^", "# ") + "\n")
                    + new Yaml(dumper).dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object get(Map<?, ?> section, String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return section.get(path);
        }
        Object child = section.get(path.substring(0, dot));
        return child instanceof Map ? get((Map<?, ?>) child, path.substring(dot + 1)) : null;
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = values;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }
}
