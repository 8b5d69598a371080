// Stand-in for the Bukkit server API: see README.md.
package org.bukkit.event;

/**
 * Handlers are called in this order, LOWEST first.
 */
public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
