/*
 * Runs the plugin end to end on a StandInServer. Each test gets a fresh instance and server, loads
 * the plugin into a temporary plugins folder, and joins Admin with the give and reload permissions
 * and Steve with none. It then sends commands or interact events. The command and click helpers
 * return only that call's output, with each line tagged by its receiver, so assertions compare
 * whole transcripts.
 */
package fr.pelbemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.pelbemex.stub.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UnclaimFinderTest {

    /**
     * Every plugin reply starts with this prefix, and PERMISSION and ERROR are the full
     * no-permission and usage replies built on it.
     */
    static final String PREFIX = "§6Unclaim§fFinder §f§l» ";
    static final String PERMISSION = PREFIX + "§cTu n'as pas la permission";
    static final String ERROR = PREFIX + "§6La commande est /unclaimfinder <player> give | reload";

    @TempDir
    File plugins;
    StandInServer server = new StandInServer();
    Player admin;
    Player steve;

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        server.load(getClass().getClassLoader(), plugins);
        admin = server.join("Admin", "unclaimfinder.give", "unclaimfinder.reload");
        steve = server.join("Steve");
    }

    String command(CommandSender sender, String line) {
        server.sent.clear();
        server.dispatch(sender, line);
        return String.join("\n", server.sent);
    }

    String click(Player player, Action action) {
        server.sent.clear();
        server.callEvent(new PlayerInteractEvent(player, action));
        return String.join("\n", server.sent);
    }

    @Test
    void givesTheFinderNamedInTheConfig() {
        assertTrue(new File(plugins, "UnclaimFinder/config.yml").isFile());
        // The target is typed in lower case yet still found, since player lookup ignores case, and
        // the reply repeats the name as typed.
        assertEquals("[Admin] " + PREFIX + "§aTu as donné l'UnclaimFinder à steve", command(admin, "unclaimfinder steve give"));
        ItemStack finder = steve.getItemInHand();
        assertEquals(Material.WATCH, finder.getType());
        assertEquals("§6Unclaim§fFinder", finder.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7Clic droit pour compter", "§7les entités du chunk"), finder.getItemMeta().getLore());
    }

    @Test
    void giveErrors() {
        assertEquals("[Steve] " + PERMISSION, command(steve, "unclaimfinder Admin give"));
        assertEquals(Material.AIR, admin.getItemInHand().getType());
        assertEquals("[Admin] " + PREFIX + "§cCe joueur n'est pas connecté ou n'existe pas", command(admin, "unclaimfinder Bob give"));
        assertEquals("[Admin] " + ERROR, command(admin, "unclaimfinder"));
        assertEquals("[Admin] " + ERROR, command(admin, "unclaimfinder Steve take"));
        // A give from the console yields no message at all, and the next line shows that Steve
        // received nothing.
        assertEquals("", command(server.console, "unclaimfinder Steve give"));
        assertEquals(Material.AIR, steve.getItemInHand().getType());
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        assertEquals("[Steve] " + PERMISSION, command(steve, "unclaimfinder reload"));
        Path config = plugins.toPath().resolve("UnclaimFinder/config.yml");
        List<String> lines = Files.readAllLines(config);
        // Rewriting the success text on disk shows that reload rereads the file instead of keeping
        // the text loaded at enable.
        lines.replaceAll(line -> line.replace("a été rechargée", "est relue"));
        Files.write(config, lines);
        assertEquals("[Admin] " + PREFIX + "§aLa configuration est relue", command(admin, "unclaimfinder reload"));
    }

    @Test
    void rightClickWithTheFinderCountsTheChunksTileEntities() {
        // Steve stands at (0, 64, 0), which is chunk (0, 0). Since x>>4 and z>>4 are 0 for
        // (1,64,1) and (15,3,15), both count, while 16>>4 = 1 and -1>>4 = -1 put the other two in
        // neighbouring chunks, so the count is 2 whatever y is.
        server.tile(1, 64, 1);
        server.tile(15, 3, 15);
        server.tile(16, 64, 0);
        server.tile(-1, 64, 0);
        command(admin, "unclaimfinder Steve give");
        assertEquals("[Steve action bar] " + PREFIX + "§e2 §6entités dans ce chunk", click(steve, Action.RIGHT_CLICK_AIR));
        // A left click, and a right click by Admin with an empty hand, give no output.
        assertEquals("", click(steve, Action.LEFT_CLICK_BLOCK));
        assertEquals("", click(admin, Action.RIGHT_CLICK_BLOCK));
        ItemMeta meta = steve.getItemInHand().getItemMeta();
        // Renaming the watch makes the click ignored, so the finder is recognised by its display
        // name and not by its material alone.
        meta.setDisplayName("§6Montre");
        steve.getItemInHand().setItemMeta(meta);
        assertEquals("", click(steve, Action.RIGHT_CLICK_AIR));
    }
}
