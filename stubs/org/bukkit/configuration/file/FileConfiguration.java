// Stands in for Bukkit's FileConfiguration: YAML read with SnakeYAML over bundled defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object values;
    private final Object defaults;
    private boolean copyDefaults;

    public FileConfiguration(String values, InputStream defaults) {
        this.values = new Yaml().load(values);
        this.defaults = new Yaml().load(defaults);
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean value) {
        copyDefaults = value;
    }

    private Object get(String path) {
        Object value = find(values, path);
        // Bundled defaults are read only after copyDefaults(true), unlike Bukkit, where defaults
        // answer reads anyway and copyDefaults only affects what is saved.
        return value == null && copyDefaults ? find(defaults, path) : value;
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) section = section instanceof Map<?, ?> map ? map.get(key) : null;
        return section;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }
}
