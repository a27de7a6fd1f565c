// Stand-in for the Minecraft server's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private Map<String, Map<String, Object>> commands;
    private File dataFolder;
    private FileConfiguration config;

    /** Creates and enables the class that plugin.yml names. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.onEnable();
        return plugin;
    }

    /** Runs a command of plugin.yml; the sender gets its usage when onCommand returns false. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        String name = words[0].toLowerCase();
        // Runs onCommand without checking a permission key in plugin.yml, which Bukkit tests
        // first.
        if (!commands.containsKey(name)) {
            sender.sendMessage("Unknown command.");
        } else if (!onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            Object usage = commands.get(name) == null ? null : commands.get(name).get("usage");
            sender.sendMessage(String.valueOf(usage == null ? "/<command>" : usage).replace("<command>", words[0]));
        }
    }

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        // Reads only config.yml on disk; Bukkit also takes defaults from a config.yml bundled in
        // the jar.
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
