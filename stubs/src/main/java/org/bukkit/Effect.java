// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Effect {
    HEART, FLAME, HAPPY_VILLAGER
}
