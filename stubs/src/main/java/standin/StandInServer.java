// Stand-in for the Minecraft server: see README.md. It loads a plug-in from its plugin.yml, calls
// its listeners and commands, and reads the players' actions from the console, one a line.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
    private record Handler(EventPriority priority, Listener listener, Method method) {
    }

    private final PrintStream out;
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private JavaPlugin plugin;

    public StandInServer(PrintStream out) {
        this.out = out;
        Bukkit.setPluginManager(this);
    }

    /**
     * Starts the server with the plug-in jar named first on the command line.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(out);
        URL jar = new File(args[0]).toURI().toURL();
        server.load(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                out.println("[console] Could not run \"" + line + "\": " + e);
            }
        }
    }

    /**
     * Creates the main class that the plugin.yml of this class loader names, with its commands,
     * and enables it; its data folder is named after it in pluginsFolder.
     */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name));
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((label, options) -> {
            commands.put(label, options);
            for (Object alias : (List<?>) options.getOrDefault("aliases", List.of())) {
                commands.put(alias.toString(), options);
            }
        });
        plugin.onEnable();
        out.println("[console] Enabled " + name + " v" + description.get("version"));
    }

    /**
     * Runs one console line: join NAME [PERMISSION ...], click NAME SLOT [HELD], /LABEL [ARG ...],
     * NAME /LABEL [ARG ...] or NAME TEXT ...
     */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            String name = words[1];
            StandInPlayer player = new StandInPlayer(name, List.of(words).subList(2, words.length), players.get(name), out);
            players.put(name, player);
            callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("click")) {
            click(player(words[1]), Integer.parseInt(words[2]), words.length > 3 ? words[3] : null);
        } else if (words[0].startsWith("/")) {
            command(console, words);
        } else if (words.length > 1 && words[1].startsWith("/")) {
            command(player(words[0]), Arrays.copyOfRange(words, 1, words.length));
        } else if (words.length > 1) {
            StandInPlayer player = player(words[0]);
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.trim().substring(words[0].length()).trim());
            callEvent(event);
            // This chat event cannot be cancelled, and the line is printed after every handler has
            // run; in Bukkit, a cancelled AsyncPlayerChatEvent sends nothing.
            out.println(String.format(event.getFormat(), player.name, event.getMessage()));
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here, while Bukkit also registers annotated handlers
        // declared private in the listener's class.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(handler.priority(), listener, method));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    private void callEvent(Object event) {
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    // A failing handler stops the event here and the exception reaches the caller
                    // of handle. Bukkit logs such a failure and goes on to the remaining handlers.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " on", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * A click that no handler cancelled takes the item out of the slot, or puts the held item into
     * an empty one.
     */
    private void click(StandInPlayer player, int slot, String held) {
        StandInInventory inventory = Objects.requireNonNull(player.open, player.name + " has no inventory open");
        ItemStack item = inventory.items[slot];
        InventoryClickEvent event = new InventoryClickEvent(player, inventory.view, item);
        callEvent(event);
        // An uncancelled click on an item always takes it here, whatever the click type. The real
        // server acts on the click type and the cursor.
        if (!event.isCancelled() && item != null) {
            inventory.items[slot] = null;
            out.println(player.name + " took " + item.getItemMeta().getDisplayName());
        } else if (!event.isCancelled() && held != null) {
            out.println(player.name + " put " + held + " into slot " + slot);
        }
    }

    /**
     * words[0] is /LABEL, the command's name or an alias; the rest are its arguments.
     */
    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        Map<String, Object> options = commands.get(label.toLowerCase(Locale.ROOT));
        if (options == null) {
            sender.sendMessage("Unknown command: /" + label);
        } else if (options.containsKey("permission") && !sender.hasPermission(options.get("permission").toString())) {
            sender.sendMessage("You do not have permission to use /" + label + ".");
        } else {
            plugin.onCommand(sender, new Command() {
            }, label, Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private StandInPlayer player(String name) {
        return Objects.requireNonNull(players.get(name), "No player named " + name + " has joined");
    }
}
