// Stand-in for the Minecraft server's API.
package org.bukkit.inventory;

/**
 * An interface in Bukkit; here a plain array.
 */
public class Inventory {
    private final String title;
    private final ItemStack[] items;

    public Inventory(String title, int size) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
