// Stand-in for the Minecraft server's API.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.entity.Player;

public class CommandSender {
    private final String name;
    private final Set<String> permissions = new HashSet<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The console has every permission; a player those given to it. */
    public boolean hasPermission(String node) {
        return !(this instanceof Player) || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    public void sendMessage(String message) {
        System.out.println("message to " + name + ": " + message);
    }
}
