/*
 * Plugin entry point. On enable it stores the static instance, writes the default config if none
 * exists, registers UFListener, and binds the unclaimfinder command to GiveCommand.
 */
package fr.pelbemex.utils;

import fr.pelbemex.commands.GiveCommand;
import fr.pelbemex.listener.UFListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;
    public Title title = new Title();

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new UFListener(this), this);
        getCommand("unclaimfinder").setExecutor(new GiveCommand(this));
    }

    /**
     * Returns null until onEnable has run.
     */
    public static Main getInstance() { return instance; }
}
