/*
 * Handles the /chat command, which moves a player between the staff channel and the normal channel
 * by adding them to or removing them from the shared staffChat list in Main. ChatListener reads
 * that list, so being in it makes each later chat message of that player go only to operators. The
 * checks run in order: sender must be a player, then hold staffchat.chat, then the channel must be
 * enabled in config, then exactly one argument is accepted.
 */
package com.bellerio.staffchat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCommand implements CommandExecutor {

    private Main main;
    private Config config;

    public ChatCommand(Main main, Config config) {
        this.main = main;
        this.config = config;
    }

    /**
     * Always returns true, so Bukkit never prints the command's usage text; every error reply is
     * sent here instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Perms
            if (!player.hasPermission("staffchat.chat")) {
                // Permission is checked before the channel setting, so players without it learn
                // the command exists even when the channel is disabled.
                player.sendMessage(ChatColor.RED + "You do not have permission to enter this channel!");
            }
            // Config
            // With the channel disabled, the reply copies the server's unknown-command text,
            // so the command looks absent to holders of the permission.
            else if (!config.staffChannelEnabled())
                player.sendMessage(ChatColor.WHITE + "Unknown command. Type \"/help\" for help.");
            // Command check
            else if (cmd.getName().equalsIgnoreCase("chat")) {
                // If 1 argument
                if (args.length == 1) {
                    // If staff channel
                    if (args[0].equalsIgnoreCase("staff") || args[0].equalsIgnoreCase("s")) {
                        // If in staff channel
                        if (main.staffChat.contains(player)) {
                            player.sendMessage(ChatColor.RED + "You are already in this channel!");
                            // Returning early skips the join message; the list is left unchanged,
                            // so joining twice cannot add a duplicate entry.
                            return true;
                        }
                        // Add staff channel
                        main.staffChat.add(player);
                        // From now on ChatListener cancels this player's public chat and sends it
                        // to operators.
                        player.sendMessage(ChatColor.GREEN + "You are now in the staff chat channel!");
                    }
                    // If all channel
                    else if (args[0].equalsIgnoreCase("all") || args[0].equalsIgnoreCase("a")) {
                        // If not in staff channel
                        if (!main.staffChat.contains(player)) {
                            // "all" when not in the list is treated as already being in the normal
                            // channel.
                            player.sendMessage(ChatColor.RED + "You are already in this channel!");
                            return true;
                        }
                        // Remove staff channel
                        main.staffChat.remove(player);
                        player.sendMessage(ChatColor.GREEN + "You are now in the all chat channel!");
                    } else {
                        player.sendMessage(ChatColor.RED + "Invalid usage! Use /chat <all/staff>");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Invalid usage! Use /chat <all/staff>");
                }
            } else {
                // Main registers this executor only for "chat", so this branch normally is not
                // reached.
                player.sendMessage(ChatColor.RED + "Invalid usage! Use /chat <all/staff>");
            }
        } else {
            // Console and command-block senders get no reply; the notice only goes to standard
            // output.
            System.out.println("Only players may use this command!");
        }
        return true;
    }
}
