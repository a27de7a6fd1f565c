// Stand-in for the Minecraft server's API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

/**
 * Bukkit's Player is an interface; here it is a class.
 */
public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final World world = new World();
    private Location location = new Location(0, 64, 0);
    private Inventory openInventory;

    public Player(String name) {
        super(name);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    /**
     * Returns the opened Inventory itself, which is null before any open, where Bukkit returns an
     * InventoryView.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(getName() + " opened \"" + inventory.getTitle() + "\", " + inventory.getSize() + " slots");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                System.out.println("  slot " + slot + ": " + inventory.getItem(slot));
            }
        }
    }
}
