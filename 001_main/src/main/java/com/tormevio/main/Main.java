/*
 * A server plugin that lets a player with the configured permission open a one-row chest menu via
 * the boots command and pick one of three coloured leather boots, or take boots off. While those
 * boots are worn, each move of the player shows a particle effect at their location. The command
 * handler opens the menu built in onInventoryCreate. The click handler recognises menu items by
 * their colour-coded display names, and the move handler checks the worn boots by the same names,
 * so those strings must stay identical across all three methods.
 */
package com.tormevio.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    FileConfiguration config;
    File cfile;

    @Override
    public void onEnable() {
        // Registering this object as a listener is what makes onMove and InventoryClick receive
        // events at all.
        getServer().getPluginManager().registerEvents(this, this);
        getConfig().options().header("This Plugin is Coded by SampleDev(DemoCoder)");
        getConfig().addDefault("GUI-Permission", "boots.gui");
        getConfig().addDefault("Messages.loveboots", "&aDu hast nun die &4Loveboots &aan");
        getConfig().addDefault("Messages.fireboots", "&aDu hast nun die &eFireboots &aan");
        getConfig().addDefault("Messages.happyboots", "&aDu hast nun die Happyboots an");
        // With copyDefaults on, saveConfig writes any missing keys with these defaults while
        // keeping values already present in the file.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        // An empty boot slot or boots without a display name make this chain throw
        // NullPointerException, which is swallowed so such moves simply show nothing.
        try {
            // For example, worn red boots named "§4Loveboots" match here and emit one heart effect
            // per move event.
            if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4Loveboots")) {
                p.getWorld().playEffect(p.getLocation(), Effect.HEART, 1);
            } else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireboots")) {
                p.getWorld().playEffect(p.getLocation(), Effect.FLAME, 1);
            } else if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§aHappyboots")) {
                p.getWorld().playEffect(p.getLocation(), Effect.HAPPY_VILLAGER, 1);
            }
        } catch (NullPointerException e1) {
        }
    }

    @EventHandler
    public void InventoryClick(InventoryClickEvent e) {
        // The boots are rebuilt on every click so the item handed out carries exactly the name and
        // colour that onMove looks for.
        ItemStack loveboots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta lovemeta = (LeatherArmorMeta) loveboots.getItemMeta();
        lovemeta.setColor(Color.RED);
        lovemeta.setDisplayName("§4Loveboots");
        loveboots.setItemMeta(lovemeta);

        ItemStack fireboots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta firemeta = (LeatherArmorMeta) fireboots.getItemMeta();
        firemeta.setColor(Color.ORANGE);
        firemeta.setDisplayName("§eFireboots");
        fireboots.setItemMeta(firemeta);

        ItemStack happyboots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta happymeta = (LeatherArmorMeta) fireboots.getItemMeta();
        happymeta.setColor(Color.LIME);
        happymeta.setDisplayName("§aHappyboots");
        happyboots.setItemMeta(happymeta);
        // The cast assumes the clicker is a player.
        Player p = (Player) e.getWhoClicked();
        // empty slots and unnamed items have no display name to compare
        if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
                || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
            return;
        }
        // The menu is identified by its title, which must match the one passed to createInventory
        // in onInventoryCreate.
        if (!e.getInventory().getTitle().equalsIgnoreCase("§6BootsGUI")) { // not the boots GUI: nothing to do
        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Loveboots")) {
            // Cancelling keeps the clicked menu item in place instead of letting the player pick
            // it up.
            e.setCancelled(true);
            p.getInventory().setBoots(null);
            p.getInventory().setBoots(loveboots);
            // Ampersand codes from the config become section-sign colour codes, so "&aDu hast..."
            // is sent as "§aDu hast...".
            p.sendMessage(getConfig().getString("Messages.loveboots").replace("&", "§"));
        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireboots")) {
            p.getInventory().setBoots(null);
            p.getInventory().setBoots(fireboots);
            e.setCancelled(true);
            p.sendMessage(getConfig().getString("Messages.fireboots").replace("&", "§"));
        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHappyboots")) {
            p.getInventory().setBoots(null);
            p.getInventory().setBoots(happyboots);
            e.setCancelled(true);
            p.sendMessage(getConfig().getString("Messages.happyboots").replace("&", "§"));
        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Dieses Plugin ist von SampleDev(DemoCoder)")) {
            // The credits item only cancels the click and does nothing else.
            e.setCancelled(true);
        } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBoots ausziehen")) {
            // The barrier item empties the boot slot and reports that in a fixed message that does
            // not come from the config.
            e.setCancelled(true);
            p.getInventory().setBoots(null);
            p.sendMessage("§cDu hast §nnun §r§ckeine Boots mehr an!");
        }
    }

    /**
     * Builds a fresh menu on each call, so every opening shows new item copies rather than a
     * shared inventory.
     */
    public void onInventoryCreate(Player p) {
        ItemStack loveboots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta lovemeta = (LeatherArmorMeta) loveboots.getItemMeta();
        lovemeta.setColor(Color.RED);
        lovemeta.setDisplayName("§4Loveboots");
        loveboots.setItemMeta(lovemeta);
        ItemStack fireboots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta firemeta = (LeatherArmorMeta) fireboots.getItemMeta();
        firemeta.setColor(Color.ORANGE);
        firemeta.setDisplayName("§eFireboots");
        fireboots.setItemMeta(firemeta);

        ItemStack happyboots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta happymeta = (LeatherArmorMeta) fireboots.getItemMeta();
        happymeta.setColor(Color.LIME);
        happymeta.setDisplayName("§aHappyboots");
        happyboots.setItemMeta(happymeta);

        ItemStack clear = new ItemStack(Material.BARRIER);
        ItemMeta clearmeta = clear.getItemMeta();
        clearmeta.setDisplayName("§cBoots ausziehen");
        clear.setItemMeta(clearmeta);
        clear.setAmount(1);

        ItemStack credits = new ItemStack(Material.PAPER);
        ItemMeta creditsmeta = credits.getItemMeta();
        creditsmeta.setDisplayName("§7Dieses Plugin ist von SampleDev(DemoCoder)");
        credits.setItemMeta(creditsmeta);
        credits.setAmount(1);
        // A null holder and size 9 give a single-row inventory; the title is the key
        // InventoryClick checks.
        Inventory inv = Bukkit.createInventory(null, 9, "§6BootsGUI");
        inv.setItem(0, loveboots);
        inv.setItem(1, fireboots);
        inv.setItem(2, happyboots);
        // Slots 3 to 6 stay empty, leaving the credits and the barrier on the right.
        inv.setItem(7, credits);
        inv.setItem(8, clear);
        p.openInventory(inv);
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        // The permission node is read from the config each time, so an edited "GUI-Permission"
        // value applies once the config is loaded again.
        if (label.equalsIgnoreCase("boots") && cs instanceof Player
                && cs.hasPermission(getConfig().getString("GUI-Permission"))) {
            onInventoryCreate((Player) cs);
            return true;
        }
        // Returning false covers a console sender or missing permission alike, and Bukkit then
        // shows the command's usage text.
        return false;
    }
}
