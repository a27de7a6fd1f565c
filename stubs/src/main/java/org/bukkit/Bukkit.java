// Stand-in for the Minecraft server's API.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    /**
     * The holder is ignored here; Bukkit keeps it for getHolder.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(title, size);
    }
}
