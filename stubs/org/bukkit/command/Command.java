// Stand-in for Bukkit's Command and PluginCommand.
package org.bukkit.command;

public class Command {

    private final String name;
    private CommandExecutor executor;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Null until set; Bukkit defaults this to the owning plugin.
     */
    public CommandExecutor getExecutor() {
        return executor;
    }
}
