/*
 * Plugin entry point: onEnable creates the shared staffChat list and a single Config, then passes
 * both to the command executors and the chat listener.
 */
package com.bellerio.staffchat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private Config config;
    /**
     * ChatListener reads this list on the asynchronous chat thread while /chat changes it, so a
     * copy-on-write list lets reads iterate without locking.
     */
    public List<Player> staffChat;

    @Override
    public void onEnable() {
        // Variables
        staffChat = new CopyOnWriteArrayList<>();
        // Built before the executors and the listener, which keep this instance.
        config = new Config(this);
        getCommand("staffchat").setExecutor(new StaffChatCommand(this, config));
        getCommand("chat").setExecutor(new ChatCommand(this, config));
        Bukkit.getPluginManager().registerEvents(new ChatListener(this, config), this);
    }

}
