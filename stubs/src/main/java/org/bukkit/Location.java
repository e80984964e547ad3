// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
    private final double x, z;

    /**
     * y is dropped, unlike Bukkit's Location, which keeps it.
     */
    public Location(double x, double y, double z) {
        this.x = x;
        this.z = z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }
}
