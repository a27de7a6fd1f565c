/*
 * A Bukkit plugin that lets a permitted player run the "boots" command to open a one-row menu,
 * pick one of three dyed and named leather boots, and then leave a particle effect wherever they
 * walk. onCommand opens the menu built by onInventoryCreate. InventoryClick recognises that menu
 * by its title and the clicked item by its display name, then equips a freshly built pair. onMove
 * checks the worn boots against the same three names, so those name strings must match exactly in
 * all three methods.
 */
package com.tormevio.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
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

	@Override
	public void onEnable() {
		System.out.println("§8[§6Boots§8] §aDas Plugin ist aktiviert!");
		System.out.println(ChatColor.DARK_GRAY + "§8[" + ChatColor.GOLD + "Boots" + ChatColor.GREEN + "§aDas Plugin wurde von SampleDev(DevSample) gecodet!");
		// Registering this object as the listener is what makes onMove and InventoryClick receive
		// events; without this call neither handler runs.
		getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		try {
			// If the player wears no boots, or the boots have no meta or name, this call chain
			// throws a NullPointerException. The empty catch below swallows it, so ordinary
			// movement does nothing. The match ignores case, so "§4LOVEBOOTS" also triggers
			// hearts.
			if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§4Loveboots")) {
				p.getWorld().playEffect(p.getLocation(), Effect.HEART, 1);
			} else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireboots")){
				p.getWorld().playEffect(p.getLocation(), Effect.FLAME, 1);
			}
			else if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§aHappyboots")){
				p.getWorld().playEffect(p.getLocation(), Effect.HAPPY_VILLAGER, 1);
			}
		} catch (NullPointerException e1) {
		}
	}

	@EventHandler
	public void InventoryClick(InventoryClickEvent e) {
		// These pairs are rebuilt on every click in any inventory, but they are only used when the
		// click lands on a matching item in the boots menu.
		ItemStack loveboots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta lovemeta = (LeatherArmorMeta)loveboots.getItemMeta();
		lovemeta.setColor(Color.RED);
		lovemeta.setDisplayName("§4Loveboots");
		loveboots.setItemMeta(lovemeta);
		
		ItemStack fireboots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta firemeta = (LeatherArmorMeta)fireboots.getItemMeta();
		firemeta.setColor(Color.ORANGE);
		firemeta.setDisplayName("§eFireboots");
		fireboots.setItemMeta(firemeta);
		
		ItemStack happyboots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta happymeta = (LeatherArmorMeta)fireboots.getItemMeta();
		happymeta.setColor(Color.LIME);
		happymeta.setDisplayName("§aHappyboots");
		happyboots.setItemMeta(happymeta);
		
		
		Player p = (Player)e.getWhoClicked();
		// The menu is recognised only by its title, compared without regard to case, so any
		// inventory with that title is handled the same way.
		if(e.getInventory().getTitle().equalsIgnoreCase("§6BootsGUI")) {
			// empty slots and unnamed items carry no display name to compare
			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Loveboots")) {
				// Cancelling keeps the clicked item in the menu, so the player cannot take it. The
				// player gets a new copy in the boot slot instead.
				e.setCancelled(true);
				// Whatever boots the player wore before are overwritten in the armour slot, not
				// moved into their inventory.
				p.getInventory().setBoots(null);
				p.getInventory().setBoots(loveboots);
				p.sendMessage("§aDu hast nun §nneue §r§aBoots an!");
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§eFireboots")) {
				p.getInventory().setBoots(null);
				p.getInventory().setBoots(fireboots);
				e.setCancelled(true);
				p.sendMessage("§aDu hast nun §nneue §r§aBoots an!");
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aHappyboots")) {
				p.getInventory().setBoots(null);
				p.getInventory().setBoots(happyboots);
				e.setCancelled(true);
				p.sendMessage("§aDu hast nun §nneue §r§aBoots an!");
			} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Dieses Plugin ist von SampleDev(DevSample)")) {
				// The credits paper is matched only so that its click is cancelled. Clicks on
				// unmatched named items are left uncancelled.
				e.setCancelled(true);
			}
		}

	}

	/**
	 * Fills slots 0 to 2 with boots and slot 8 with credits, leaving 3 to 7 empty.
	 */
	public void onInventoryCreate(Player p) {
		ItemStack loveboots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta lovemeta = (LeatherArmorMeta)loveboots.getItemMeta();
		lovemeta.setColor(Color.RED);
		lovemeta.setDisplayName("§4Loveboots");
		loveboots.setItemMeta(lovemeta);
		
		ItemStack fireboots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta firemeta = (LeatherArmorMeta)fireboots.getItemMeta();
		firemeta.setColor(Color.ORANGE);
		firemeta.setDisplayName("§eFireboots");
		fireboots.setItemMeta(firemeta);
		
		ItemStack happyboots = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta happymeta = (LeatherArmorMeta)fireboots.getItemMeta();
		happymeta.setColor(Color.LIME);
		happymeta.setDisplayName("§aHappyboots");
		happyboots.setItemMeta(happymeta);
		
		ItemStack credits = new ItemStack(Material.PAPER);
		ItemMeta creditsmeta = credits.getItemMeta();
		creditsmeta.setDisplayName("§7Dieses Plugin ist von SampleDev(DevSample)");
		credits.setItemMeta(creditsmeta);
		credits.setAmount(1);
		
		// With a null holder, the title is the only thing that links this inventory to
		// InventoryClick.
		Inventory inv = Bukkit.createInventory(null, 9, "§6BootsGUI");
		inv.setItem(0, loveboots);
		inv.setItem(1, fireboots);
		inv.setItem(2, happyboots);
		inv.setItem(8, credits);
		p.openInventory(inv);
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String args[]) {

		// Console senders fail the Player check and fall through to the false return below, as do
		// players without boots.gui.
		if (label.equalsIgnoreCase("boots") && cs.hasPermission("boots.gui") && cs instanceof Player) {

			onInventoryCreate((Player) cs);
			return true;

		}
		// Returning false makes Bukkit answer with the command's usage text.
		return false;
	}
}
