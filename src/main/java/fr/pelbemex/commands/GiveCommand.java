/*
 * Handles the unclaimfinder command for players. It either reloads the plugin configuration or
 * gives the configured finder item to an online player named in the first argument. Every message
 * and both permission nodes are read from the config on each call, with '&' replaced by the '§'
 * formatting prefix, so a reload affects the next command. The console and other senders get false
 * with no message.
 */
package fr.pelbemex.commands;

import fr.pelbemex.items.UnclaimFinder;
import fr.pelbemex.utils.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveCommand implements CommandExecutor {

    Main main;
    public GiveCommand(Main main) {
        this.main = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // A new UnclaimFinder is built on each call. It only holds the plugin reference and reads
        // the config when item() runs.
        UnclaimFinder unclaimFinder = new UnclaimFinder(main);

        if (sender instanceof Player) {
            final Player player = (Player)sender;

            if (args.length == 0) {
                player.sendMessage(main.getConfig().getString("commands.messages.error").replace("&", "§"));
                return false;
            }

            // This is checked before the give branch, so "reload give" reloads instead of giving
            // to a player named reload.
            if (args[0].equalsIgnoreCase("reload")) {

                if (player.hasPermission(main.getConfig().getString("commands.permissions.reload"))) {
                    main.reloadConfig();
                    player.sendMessage(main.getConfig().getString("commands.messages.reload").replace("&", "§"));
                    return true;
                } else {
                    player.sendMessage(main.getConfig().getString("commands.messages.permission").replace("&", "§"));
                    return false;
                }
            }

            // The expected form is "<player> give". With one argument other than reload, or a
            // second word other than give, the sender gets the error message.
            if (args.length >= 2 && args[1].equalsIgnoreCase("give")) {
                String targetName = args[0];
                Player target = Bukkit.getPlayer(targetName);

                if (!player.hasPermission(main.getConfig().getString("commands.permissions.give"))) {
                    player.sendMessage(main.getConfig().getString("commands.messages.permission").replace("&", "§"));
                    return false;
                }

                if (Bukkit.getPlayer(targetName) == null) {
                    player.sendMessage(main.getConfig().getString("commands.messages.playernofound").replace("&", "§"));
                    return false;
                }

                unclaimFinder.give(target);
                // The %player% placeholder gets the name as typed in the command, not the online
                // player's own name.
                player.sendMessage(main.getConfig().getString("commands.messages.give").replace("&", "§").replace("%player%", targetName));

                return true;

            } else {
                player.sendMessage(main.getConfig().getString("commands.messages.error").replace("&", "§"));
                return false;
            }
        }
        return false;
    }
}
