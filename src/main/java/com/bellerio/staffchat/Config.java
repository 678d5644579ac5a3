/*
 * Reads the plugin's settings from config.yml through Main. The constructor must run first so the
 * default file exists; each getter then reads main.getConfig() on every call rather than caching,
 * so values follow a config reload.
 */
package com.bellerio.staffchat;

import org.bukkit.ChatColor;

public class Config {

    private Main main;

    public Config(Main main) {
        this.main = main;
        // Configs
        main.getConfig().options().copyDefaults();
        // Writes the bundled config.yml only when no file exists yet, so edited settings are kept.
        main.saveDefaultConfig();
    }

    public String getStaffChatPrefix() {
        String prefix = main.getConfig().getString("staff-chat-prefix");
        // Turns '&' codes into colour codes, so "&c[S]" becomes red "[S]".
        return ChatColor.translateAlternateColorCodes('&', prefix);
    }

    public String getStaffChatFormat() {
        String format = main.getConfig().getString("staff-chat-format");
        return ChatColor.translateAlternateColorCodes('&', format);
    }

    public boolean staffChannelEnabled() {
        return main.getConfig().getBoolean("staff-chat-channel.enabled");
    }

    public boolean getStaffChatMessagePrefixEnabled() {
        return main.getConfig().getBoolean("staff-chat-message-prefix-symbol.enabled");
    }

    public String getStaffChatMessagePrefixSymbol() {
        // Not colour-translated, because ChatListener matches it literally against the start of
        // the raw message.
        return main.getConfig().getString("staff-chat-message-prefix-symbol.prefix");
    }

}
