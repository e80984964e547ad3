// Stand-in for Bukkit's Player, with Spigot's spigot() part.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    World getWorld();

    Location getLocation();

    ItemStack getItemInHand();

    PlayerInventory getInventory();

    Spigot spigot();

    /**
     * Abstract here; Spigot's class has bodies that throw UnsupportedOperationException.
     */
    abstract class Spigot {
        public abstract void sendMessage(ChatMessageType position, BaseComponent... components);
    }
}
