// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();

    private Server server;
    private String name;

    /** Creates the main class, makes getPlugin return it and calls onEnable, as the server's loader does. */
    public static JavaPlugin enable(Server server, String name, String main) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.name = name;
        plugins.put(plugin.getClass(), plugin);
        plugin.onEnable();
        return plugin;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(plugins.get(clazz));
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    /** plugins/<name>/ under the server's folder. */
    public File getDataFolder() {
        return new File(server.getFolder(), "plugins/" + name);
    }

    /** Null for a command that plugin.yml does not declare. */
    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
