// Stand-in for the Minecraft server: it loads the plugin as a server does and lets one player type
// lines on standard input: /<command> args…, tab /<command> args…, put <slot>, close, show.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    public final Player player;
    public final JavaPlugin plugin;

    /** Reads plugin.yml from the classpath, declares its commands and aliases and enables its main class. */
    @SuppressWarnings("unchecked")
    public Server(File folder, PrintStream out) throws Exception {
        this.folder = folder;
        this.out = out;
        player = new Player(out);
        Map<String, Object> description;
        // Bukkit reads plugin.yml from the plugin's jar; this reads it from the classpath.
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, entry) -> {
            Command command = new Command((String) entry.get("usage"));
            commands.put(name, command);
            ((List<String>) entry.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias, command));
        });
        plugin = JavaPlugin.enable(this, (String) description.get("name"), (String) description.get("main"));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.type(line);
        }
        server.plugin.onDisable();
    }

    public File getFolder() {
        return folder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** By name or alias; null when plugin.yml declares neither. */
    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /** One line as the player types it; arguments are split on single spaces, as the game splits them. */
    public void type(String line) {
        try {
            String[] words = line.substring(line.indexOf('/') + 1).split(" ", -1);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            Command command = getPluginCommand(words[0]);
            Inventory menu = player.getOpenInventory().getTopInventory();
            if (line.matches("(tab )?/.*") && command == null) {
                out.println("Unknown command /" + words[0]);
            } else if (line.startsWith("/")) {
                command.execute(player, words[0], args);
            } else if (line.startsWith("tab /")) {
                out.println(command.tabComplete(player, words[0], args));
            } else if (words[0].equals("put")) {
                menu.setItem(Integer.parseInt(args[0]), player.getInventory().getItem(0));
                player.getInventory().setItem(0, null);
            } else if (line.equals("close")) {
                // The view is taken before closing, so the event still reports the menu, but
                // listeners already see the player's own inventory as the open one, whereas Bukkit
                // fires the event while the menu is still open.
                InventoryCloseEvent event = new InventoryCloseEvent(player.getOpenInventory());
                player.closeInventory();
                pluginManager.callEvent(event);
            } else if (line.equals("show")) {
                out.println("hand: " + player.getInventory().getItemInMainHand());
                if (menu != player.getInventory()) {
                    out.println("menu: " + menu.getTitle() + " (" + menu.getSize() + " slots)");
                    for (int slot = 0; slot < menu.getSize(); slot++) {
                        if (menu.getItem(slot) != null) {
                            out.println("  " + slot + ": " + menu.getItem(slot));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Bukkit sends a fixed internal-error message for a failing command; this prints the
            // cause too, and for any line.
            out.println("An internal error occurred: " + (e.getCause() != null ? e.getCause() : e));
        }
    }
}
