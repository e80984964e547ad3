/*
 * Builds the finder item from the config: material and data value from unclaimfinder.item, display
 * name from unclaimfinder.name, and lore from unclaimfinder.description, each with '&' replaced by
 * '§'. give(Player) rebuilds the stack for each call.
 */
package fr.pelbemex.items;

import fr.pelbemex.utils.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UnclaimFinder extends Item {

    Main main;
    public UnclaimFinder(Main main) {
        this.main = main;
    }
    public String getName() {
        return main.getConfig().getString("unclaimfinder.name").replace("&", "§");
    }

    public void give(Player p) {
        give(p, item());
    }

    public ItemStack item() {

        String id = main.getConfig().getString("unclaimfinder.item");

        // The value must have the form "id:data". For "12:3" the material id is 12 and the data
        // value is 3; a value without a colon throws when splited[1] is read.
        String[] splited = id.split(":");
        int firstID= Integer.parseInt(splited[0]);
        int secondID= Integer.parseInt(splited[1]);

        ItemStack i = new ItemStack(Material.getMaterial(firstID), 1,(short) secondID);
        ItemMeta iM = i.getItemMeta();
        iM.setDisplayName(getName());
        ArrayList<String> lore = new ArrayList<>();
        for (String line : main.getConfig().getStringList("unclaimfinder.description")) {
            lore.add(line.replace("&", "§"));
        }
        iM.setLore(lore);
        i.setItemMeta(iM);
        return i;
    }
}
