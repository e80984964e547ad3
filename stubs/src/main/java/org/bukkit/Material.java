// Stand-in for Bukkit's Material: only the materials UnclaimFinder uses, with their numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), WATCH(347);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
