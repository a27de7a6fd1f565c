// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Material {
    LEATHER_BOOTS, BARRIER, PAPER
}
