// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface TabExecutor extends CommandExecutor, TabCompleter {
}
