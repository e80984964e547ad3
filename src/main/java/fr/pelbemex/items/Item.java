package fr.pelbemex.items;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class Item {
    public abstract String getName();

    public abstract ItemStack item();

    /**
     * addItem returns the stacks that did not fit. They are not used here.
     */
    public void give(Player p, ItemStack i) {
        p.getInventory().addItem(i);
    }
}
