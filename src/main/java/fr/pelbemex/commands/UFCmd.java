/*
 * Gives the finder item through "/unclaimfinder <player> give" from a player or the console. It
 * uses the fixed node unclaimfinder.give and hard-coded French replies rather than config text.
 * The target is looked up before the sender type is checked. Each sender branch then repeats the
 * same checks: permission, exactly two arguments with give second, and an online target.
 */
package fr.pelbemex.commands;

import fr.pelbemex.items.UnclaimFinder;
import fr.pelbemex.utils.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class UFCmd implements CommandExecutor {

    Main main;

    public UFCmd(Main main) {
        this.main = main;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Falls back to an empty name when there are no arguments, so args[0] is never read from
        // an empty array.
        String targetName = args.length > 0 ? args[0] : "";
        Player target = Bukkit.getPlayer(targetName);

        UnclaimFinder unclaimFinder = new UnclaimFinder(main);

        if (sender instanceof Player) {
            Player p = (Player) sender;

            if(!sender.hasPermission("unclaimfinder.give")) {
                p.sendMessage("§6Unclaim§fFinder §f§l» §cTu n'as pas la permission");
                return false;
            }
            // Only the player branch compares the command name; the console branch accepts any
            // command routed here.
            if(cmd.getName().equalsIgnoreCase("unclaimfinder")) {
                if(args.length == 2) {
                    if(!args[1].equalsIgnoreCase("give")) {
                        p.sendMessage("§6Unclaim§fFinder §f§l» §6La commande est /unclaimfinder <player> give");
                        return false;
                    }

                    if (Bukkit.getPlayer(targetName) == null) {
                        p.sendMessage("§6Unclaim§fFinder §f§l» §cCe joueur n'est pas connecté ou n'existe pas");
                        return false;
                    }
                    // After a successful give the method still reaches the final return false, and
                    // no confirmation is sent.
                    unclaimFinder.give(target);
                }
                // Covers zero or one argument. Three or more arguments match neither test and
                // return false with no reply.
                if(args.length <= 1) {
                    p.sendMessage("§6Unclaim§fFinder §f§l» §6La commande est /unclaimfinder <player> give");
                    return false;
                }
            }
        }
        if (sender instanceof ConsoleCommandSender) {
            ConsoleCommandSender c = (ConsoleCommandSender) sender;
            if(!sender.hasPermission("unclaimfinder.give")) {
                c.sendMessage("§6Unclaim§fFinder §f§l» §cTu n'as pas la permission");
                return false;
            }
            if(args.length == 2) {
                if(!args[1].equalsIgnoreCase("give")) {
                    c.sendMessage("§6Unclaim§fFinder §f§l» §6La commande est /unclaimfinder <player> give");
                    return false;
                }
                if (Bukkit.getPlayer(targetName) == null) {
                    c.sendMessage("§6Unclaim§fFinder §f§l» §cCe joueur n'est pas connecté ou n'existe pas");
                    return false;
                }
                unclaimFinder.give(target);
            }
            if(args.length <= 1) {
                c.sendMessage("§6Unclaim§fFinder §f§l» §6La commande est /unclaimfinder <player> give");
                return false;
            }
        }
        return false;
    }
}
