/*
 * Bukkit plugin entry point that binds each command name declared for the plugin to its handler
 * object and registers the inventory listener when the plugin is enabled. It also offers a static
 * argument splitter. Commands call that splitter on their rejoined arguments so that text in
 * double quotes counts as one argument even when it contains spaces.
 */
package xyz.lorbeto.menumaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.lorbeto.menumaker.commands.createItem;
import xyz.lorbeto.menumaker.commands.enchantitem;
import xyz.lorbeto.menumaker.commands.hideEnchant;
import xyz.lorbeto.menumaker.commands.menumaker;
import xyz.lorbeto.menumaker.commands.removename;
import xyz.lorbeto.menumaker.commands.setsize;
import xyz.lorbeto.menumaker.events.saveInventory;

public final class MenuMaker extends JavaPlugin {
    /**
     * Static, so command classes can log without a plugin reference; it is the server-wide Bukkit
     * logger, not this plugin's own logger.
     */
    static public Logger logger = Bukkit.getLogger();

    @Override
    public void onEnable() {
        // Plugin startup logic
        Objects.requireNonNull(getCommand("menumaker")).setExecutor(new menumaker());
        // getCommand returns null for a name missing from the plugin's command list, and
        // requireNonNull turns that into an exception during enable rather than a silently dead
        // command. Executor and tab completer are separate instances that share no fields.
        Objects.requireNonNull(getCommand("menumaker")).setTabCompleter(new menumaker());
        Objects.requireNonNull(getCommand("createitem")).setTabCompleter(new createItem());
        Objects.requireNonNull(getCommand("enchantitem")).setExecutor(new enchantitem());
        Objects.requireNonNull(getCommand("enchantitem")).setTabCompleter(new enchantitem());
        Objects.requireNonNull(getCommand("createitem")).setExecutor(new createItem());
        Objects.requireNonNull(getCommand("hideenchant")).setExecutor(new hideEnchant());
        Objects.requireNonNull(getCommand("setsize")).setExecutor(new setsize());
        Objects.requireNonNull(getCommand("removename")).setExecutor(new removename());

        // Listener registration is tied to this plugin instance, so Bukkit unregisters it when the
        // plugin is disabled.
        getServer().getPluginManager().registerEvents(new saveInventory(), this);

        logger.info("plugin enabled");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }

    /**
     * The regex has two alternatives: a double-quoted run, captured without its quotes in group 1,
     * or any run of non-whitespace in group 2. For example, stone "My Item" &aline gives [stone,
     * My Item, &aline]. An unclosed quote falls to the second alternative, so "abc def gives
     * ["abc, def] with the quote kept.
     */
    public static List<String> getArgs(String input) {
        List<String> result = new ArrayList<>();
        Pattern pattern = Pattern.compile("\"([^\"]*)\"|([^\\s]+)");
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            // If the argument is inside quotes, string inside is added
            // If the argument is not inside quotes, it is added as is
            String match = matcher.group(1);
            // For "" group 1 is an empty string rather than null, so an empty quoted argument is
            // kept as "".
            if (match == null) {
                match = matcher.group(2);
            }
            result.add(match);
        }

        return result;
    }

}
