/*
 * On a right-click with an item whose material and display name match the configured finder, it
 * shows the number of tile entities in the player's current chunk. The count goes into %entities%
 * in the entities.click message, sent to the action bar.
 */
package fr.pelbemex.listener;

import fr.pelbemex.items.UnclaimFinder;
import fr.pelbemex.utils.Main;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class UFListener implements Listener {

    Main main;
    public UFListener(Main main) {
        this.main = main;
    }

    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        World w = p.getWorld();
        // The chunk and its tile entities are fetched on every interact event, before the click
        // type or the held item is checked.
        Chunk c = w.getChunkAt(p.getLocation());
        BlockState[] en = c.getTileEntities();
        Action action = e.getAction();
        int entite = en.length;

        if(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
            if(p.getItemInHand().getType() == new UnclaimFinder(main).item().getType()) {
                if(p.getItemInHand().hasItemMeta()) {
                    // The name match ignores case, so an item with the same text in other capitals
                    // also counts. Lore is not compared.
                    if(main.getConfig().getString("unclaimfinder.name").replace("&", "§").equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
                        if(entite >= 0) {
                            Main.getInstance().title.sendActionBar(p, main.getConfig().getString("entities.click").replace("&", "§").replace("%entities%", String.valueOf(entite)));
                        }
                    }
                }
            }
        }
    }
}
