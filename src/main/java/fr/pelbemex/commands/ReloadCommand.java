/*
 * Reloads the plugin configuration when a player or the console sends exactly one argument equal
 * to reload, and replies with the configured message. Players are checked against the reload
 * permission node, while the console is checked against the give node from the same config. No
 * arguments, or more than one, bring the error message; a single other word brings no reply.
 * onCommand returns false on every path, a successful reload included.
 */
package fr.pelbemex.commands;

import fr.pelbemex.utils.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class ReloadCommand implements CommandExecutor {

    Main main;
    public ReloadCommand(Main main) {
        this.main = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {
            final Player player = (Player)sender;

            if (player.hasPermission(main.getConfig().getString("commands.permissions.reload"))) {

                // Arguments are only looked at after the permission check, so a player without the
                // node sees the permission message whatever they typed.
                if (args.length == 0) {
                    player.sendMessage(main.getConfig().getString("commands.messages.error").replace("&", "§"));
                } else if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        main.reloadConfig();
                        player.sendMessage(main.getConfig().getString("commands.messages.reload").replace("&", "§"));
                    }
                } else {
                    player.sendMessage(main.getConfig().getString("commands.messages.error").replace("&", "§"));
                }

            } else {
                player.sendMessage(main.getConfig().getString("commands.messages.permission").replace("&", "§"));
            }
        }

        // This is a separate if rather than an else, so a sender that is neither a player nor the
        // console falls through to the final false with no reply.
        if (sender instanceof ConsoleCommandSender) {
            ConsoleCommandSender console = (ConsoleCommandSender)sender;

            if (console.hasPermission(main.getConfig().getString("commands.permissions.give"))) {

                if (args.length == 0) {
                    console.sendMessage(main.getConfig().getString("commands.messages.error").replace("&", "§"));
                } else if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        main.reloadConfig();
                        console.sendMessage(main.getConfig().getString("commands.messages.reload").replace("&", "§"));
                    }
                } else {
                    console.sendMessage(main.getConfig().getString("commands.messages.error").replace("&", "§"));
                }

            } else {
                console.sendMessage(main.getConfig().getString("commands.messages.permission").replace("&", "§"));
            }
        }

    return false;
    }
}
