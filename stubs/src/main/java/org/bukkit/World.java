// Stand-in for the Minecraft server's API.
package org.bukkit;

public class World {
    public void playEffect(Location location, Effect effect, int data) {
        System.out.println("effect " + effect + " at " + location + ", data " + data);
    }
}
