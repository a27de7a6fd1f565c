// Stand-in for the Minecraft server: runs one plug-in, driven by console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class run from the console, whereas Bukkit's Server is an interface that the server
 * implements.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        run(new File("."), args[0], new InputStreamReader(System.in, StandardCharsets.UTF_8), System.out);
    }

    /** Enables the plug-in, its data in dir/plugins, then handles each console line. */
    public static void run(File dir, String jar, Reader console, OutputStream out) throws Exception {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        Server server = new Server();
        // Loads one plug-in from a single path, where Bukkit loads every plug-in in the plugins
        // folder.
        JavaPlugin plugin = JavaPlugin.load(server, new File(jar), new File(dir, "plugins"));
        Player player = new Player("Steve");
        BufferedReader lines = new BufferedReader(console);
        for (String line; (line = lines.readLine()) != null;) {
            String[] words = line.trim().split(" +");
            try {
                switch (line.startsWith("/") ? "/" : words[0]) {
                    case "/" -> plugin.dispatch(player, line.substring(1));
                    case "perm" -> player.addPermission(words[1]);
                    case "click" -> server.click(player, Integer.parseInt(words[1]));
                    case "move" -> {
                        player.teleport(new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                                Double.parseDouble(words[3])));
                        server.pluginManager.callEvent(new PlayerMoveEvent(player));
                    }
                    default -> plugin.dispatch(new CommandSender("CONSOLE"), line);
                }
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    private void click(Player player, int slot) throws ReflectiveOperationException {
        ItemStack item = player.getOpenInventory().getItem(slot);
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
        pluginManager.callEvent(event);
        // An uncancelled click just empties the slot, while Bukkit would put the item on the
        // cursor.
        if (!event.isCancelled() && item != null) {
            player.getOpenInventory().setItem(slot, null);
            System.out.println("Steve took " + item + " out of slot " + slot);
        }
        ItemStack boots = player.getInventory().getBoots();
        System.out.println("Steve wears " + (boots == null ? "no boots" : boots));
    }
}
