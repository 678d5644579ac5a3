package com.bellerio.staffchat;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {

    private Main main;
    private Config config;

    public ChatListener(Main main, Config config) {
        this.main = main;
        this.config = config;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        String finalMessage;
        // Only players with the staff chat permission are handled
        if (!player.hasPermission("staffchat.chat")) return;
        // Check prefix
        if (!main.staffChat.contains(player) && config.getStaffChatMessagePrefixEnabled() && e.getMessage().startsWith(config.getStaffChatMessagePrefixSymbol())) {
            // Cancelling keeps the message out of public chat; only ops get the formatted copy
            // below.
            e.setCancelled(true);
            // Formats
            finalMessage = config.getStaffChatFormat();
            finalMessage = finalMessage.replace("{prefix}", config.getStaffChatPrefix());
            finalMessage = finalMessage.replace("{player}", player.getName());
            // {message} is filled last, so player text containing {prefix} or {player} is left as
            // typed.
            // Pattern.quote makes the symbol match literally, so '.' or '$' are not read as regex.
            // With prefix "[S]", symbol "#", message "#hi": "[S] p1: #hi" becomes "[S] p1: hi".
            finalMessage = finalMessage.replace("{message}", e.getMessage().replaceFirst(Pattern.quote(config.getStaffChatMessagePrefixSymbol()), ""));
            // Send
            for (Player online : Bukkit.getServer().getOnlinePlayers())
                if (online.isOp())
                    online.sendMessage(finalMessage);
        }
        // Check channel
        if (main.staffChat.contains(player)) {
            // Channel members skip the symbol check; their whole message goes to ops unchanged.
            e.setCancelled(true);
            // Formats
            finalMessage = config.getStaffChatFormat();
            finalMessage = finalMessage.replace("{prefix}", config.getStaffChatPrefix());
            finalMessage = finalMessage.replace("{player}", player.getName());
            finalMessage = finalMessage.replace("{message}", e.getMessage());
            // Send
            for (Player online : Bukkit.getServer().getOnlinePlayers())
                if (online.isOp())
                    online.sendMessage(finalMessage);
        }
    }

}
