// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public Command(String usage) {
        this.usage = usage;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    /** Sends the usage, with the label for <command>, when the executor returns false. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Bukkit first checks the sender's permission; this does not.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        // A missing completer gives an empty list, while Bukkit falls back to player names.
        return completer == null ? List.of() : completer.onTabComplete(sender, this, label, args);
    }
}
