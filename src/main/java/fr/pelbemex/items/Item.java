package fr.pelbemex.items;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class Item {
    public abstract String getName();

    public abstract ItemStack item();

    /**
     * addItem returns the stacks that did not fit. They are dropped at the player's feet.
     */
    public void give(Player p, ItemStack i) {
        for (ItemStack left : p.getInventory().addItem(i).values()) {
            p.getWorld().dropItem(p.getLocation(), left);
        }
    }
}
