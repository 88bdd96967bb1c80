/*
 * Gives chests their loot during GRACE and INGAME. The first time a chest location is opened, a
 * random inventory is made and stored in Chest_Manager.chests, and every later open at that
 * location shows the same inventory. Chest interaction is cancelled in all states, and outside
 * those two phases nothing opens.
 */
package de.tordalor.survivalgames.chest;

import de.tordalor.survivalgames.Main;
import de.tordalor.survivalgames.game.GameState;

import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Chest_Listener implements Listener {

	@EventHandler
	public void onChestOpen(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getClickedBlock() != null) {
			if (e.getClickedBlock().getLocation().getBlock().getType() == Material.CHEST) {
				Location chestloc = e.getClickedBlock().getLocation();
				
				if (Main.status == GameState.INGAME || Main.status == GameState.GRACE) {
					HashMap<Location, Inventory> chests = Main.getChestManager().chests;
					
					if(chests.containsKey(chestloc)){
						// Cancelling stops the real block inventory from opening, so only the
						// stored loot is shown.
						e.setCancelled(true);

						p.openInventory(chests.get(chestloc));
					} else {
						e.setCancelled(true);

						Inventory inv = getNewChest();
						p.openInventory(inv);
						Main.getChestManager().chests.put(chestloc, inv);
					}
		
				} else {
					e.setCancelled(true);
				}
			}

		}

	}
	
	public Inventory getNewChest() {
		Inventory inv = Bukkit.createInventory(null, 27, "§bChest");
		Random ran = new Random();
		// Gives 3 to 5 draws; for example, nextInt returning 1 gives 4. Each draw picks a random
		// slot out of 27 and a random item, and a repeated slot overwrites the earlier item. The
		// items list must not be empty.
		int size = ran.nextInt(3);
		size = size + 3;
		for(int is = 1; is <= size; is++) {
			
			int platz = ran.nextInt(27);
			
			ItemStack item = Main.getChestManager().items.get(ran.nextInt(Main.getChestManager().items.size()));
			
			inv.setItem(platz, item);
		}
		return inv;	
			
	}

}
