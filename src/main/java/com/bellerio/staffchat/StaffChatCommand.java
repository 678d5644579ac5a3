/*
 * Handles /staffchat. A player holding staffchat.chat has the arguments joined with single spaces
 * and placed, with the configured prefix and the player's name, into the configured format. The
 * line goes only to online operators, so a sender who is not an op never sees it. A player without
 * the permission, or who gives no arguments, gets a red error instead.
 */
package com.bellerio.staffchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor {

    private Main main;
    private Config config;

    public StaffChatCommand(Main main, Config config) {
        this.main = main;
        this.config = config;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and command blocks only get a line on standard output; the sender itself is sent
        // nothing.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Perms
            if (!player.hasPermission("staffchat.chat")) {
                player.sendMessage(ChatColor.RED + "You do not have permission to enter this channel!");
            }
            // If no message
            else if (args.length == 0) {
                player.sendMessage(ChatColor.RED + "Invalid usage! Use /staffchat <message>");
            } else {
                // Formats
                String finalMessage = config.getStaffChatFormat();
                // Order matters here. {prefix} is filled first, so any tokens inside the prefix
                // are filled too, and {message} is filled last, so tokens a player types stay as
                // typed.
                finalMessage = finalMessage.replace("{prefix}", config.getStaffChatPrefix());
                finalMessage = finalMessage.replace("{player}", player.getName());
                finalMessage = finalMessage.replace("{message}", String.join(" ", args));
                // Send
                for (Player online : Bukkit.getServer().getOnlinePlayers())
                    if (online.isOp())
                        online.sendMessage(finalMessage);
            }
        } else {
            System.out.println("Only players may use this command!");
        }
        return true;
    }
}
