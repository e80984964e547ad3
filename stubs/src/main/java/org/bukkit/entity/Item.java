// Stand-in for Bukkit's dropped item entity.
package org.bukkit.entity;

public interface Item {
}
