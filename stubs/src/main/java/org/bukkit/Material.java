// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, STONE, COBBLESTONE, STONE_BRICKS, DIRT, OAK_PLANKS, CHEST, PAPER, BOOK, DIAMOND, DIAMOND_SWORD, IRON_PICKAXE;

    /** Null for a name that is no material. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
