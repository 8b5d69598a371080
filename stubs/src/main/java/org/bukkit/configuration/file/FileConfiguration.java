// Stand-in for the Bukkit server API: see README.md.
package org.bukkit.configuration.file;

import java.util.Map;

/**
 * The top-level values of a YAML file.
 */
public abstract class FileConfiguration {
    private final Map<String, Object> values;

    protected FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}
