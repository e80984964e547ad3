// Stand-in for the game server: it loads a plug-in, holds players and one world's tile entities,
// dispatches commands and events, and prints what each receiver gets; main reads console lines.
package fr.pelbemex.stub;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.block.BlockState;
import org.bukkit.command.*;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, World {
    public final List<String> sent = new ArrayList<>();
    public final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            tell("[console] " + message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };
    private final Map<String, OnlinePlayer> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<List<Integer>> tiles = new HashSet<>();

    public StandInServer() {
        Bukkit.setServer(this);
    }

    private void tell(String line) {
        sent.add(line);
        System.out.println(line);
    }

    public void load(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public Player join(String name, String... permissions) {
        OnlinePlayer player = new OnlinePlayer(name, permissions);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public void tile(int x, int y, int z) {
        tiles.add(Arrays.asList(x, y, z));
    }

    /**
     * The executor's boolean is dropped and no plugin.yml permission is checked, unlike Bukkit,
     * which tests the permission first and sends the command's usage when the executor returns
     * false.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = Objects.requireNonNull(getPluginCommand(words[0]), "unknown command " + words[0]);
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Only an exact name in any case is found here, while Bukkit's getPlayer also matches the
     * closest online name starting with the given text.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Chunk getChunkAt(Location location) {
        return () -> tiles.stream()
                .filter(t -> t.get(0) >> 4 == location.getBlockX() >> 4 && t.get(2) >> 4 == location.getBlockZ() >> 4)
                .map(t -> new BlockState() { })
                .toArray(BlockState[]::new);
    }

    /**
     * Nothing is spawned here: the drop is only printed and an empty item is returned.
     */
    public Item dropItem(Location location, ItemStack item) {
        tell("[world] dropped " + item.getType());
        return new Item() { };
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * The plugin argument is ignored, so listeners are not tied to their plugin as in Bukkit.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in list and reflection order, with none of Bukkit's priority
                // sorting.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private OnlinePlayer online(String name) {
        return Objects.requireNonNull(players.get(name.toLowerCase()), "no player " + name);
    }

    private class OnlinePlayer implements Player {
        private final String name;
        private final List<String> permissions;
        private final List<ItemStack> slots = new ArrayList<>();
        private Location location = new Location(0, 64, 0);

        OnlinePlayer(String name, String... permissions) {
            this.name = name;
            this.permissions = Arrays.asList(permissions);
        }

        public void sendMessage(String message) {
            tell("[" + name + "] " + message);
        }

        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        public World getWorld() {
            return StandInServer.this;
        }

        public Location getLocation() {
            return location;
        }

        public ItemStack getItemInHand() {
            return slots.isEmpty() ? new ItemStack(Material.AIR, 0, (short) 0) : slots.get(0);
        }

        public PlayerInventory getInventory() {
            // Items are never merged into matching stacks, unlike Bukkit; each takes a new slot
            // until 36 are used.
            return items -> {
                HashMap<Integer, ItemStack> left = new HashMap<>();
                for (int i = 0; i < items.length; i++) {
                    if (slots.size() < 36) {
                        slots.add(items[i]);
                    } else {
                        left.put(i, items[i]);
                    }
                }
                return left;
            };
        }

        public Player.Spigot spigot() {
            return new Player.Spigot() {
                public void sendMessage(ChatMessageType position, BaseComponent... components) {
                    tell("[" + name + " " + position.name().toLowerCase().replace('_', ' ') + "] "
                            + BaseComponent.toLegacyText(components));
                }
            };
        }
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer();
        URL[] jar = {new File(args[0]).toURI().toURL()};
        server.load(new URLClassLoader(jar, StandInServer.class.getClassLoader()), new File("plugins"));
        Scanner in = new Scanner(System.in, "UTF-8");
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            String[] w = line.split("\\s+");
            try {
                switch (w[0]) {
                    case "join":
                        server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
                        break;
                    case "tp":
                        server.online(w[1]).location = new Location(Double.parseDouble(w[2]), 64, Double.parseDouble(w[3]));
                        break;
                    case "tile":
                        server.tile(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                        break;
                    case "click":
                        server.callEvent(new PlayerInteractEvent(server.online(w[1]), Action.valueOf(w[2].toUpperCase())));
                        break;
                    case "inv":
                        for (ItemStack item : server.online(w[1]).slots) {
                            ItemMeta meta = item.getItemMeta();
                            server.tell("[" + w[1] + " inventory] " + item.getType() + " " + item.getAmount() + ":"
                                    + item.getDurability() + " " + meta.getDisplayName() + " " + meta.getLore());
                        }
                        break;
                    default:
                        CommandSender sender = w[0].startsWith("/") ? server.console : server.online(w[0]);
                        server.dispatch(sender, line.substring(line.indexOf('/') + 1));
                }
            } catch (RuntimeException e) {
                server.tell("[server] " + e);
            }
        }
    }
}
