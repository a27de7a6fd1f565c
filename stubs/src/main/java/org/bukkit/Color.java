// Stand-in for the Minecraft server's API.
package org.bukkit;

public enum Color {
    RED, ORANGE, LIME
}
