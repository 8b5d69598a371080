// Stand-in for the Bukkit server API: see README.md.
package org.bukkit.entity;

public interface Player extends HumanEntity {
    boolean hasPlayedBefore();
}
