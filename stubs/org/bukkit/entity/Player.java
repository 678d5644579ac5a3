// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private final String grant;
    public ArrayList<String> messages = new ArrayList<>();

    public Player(String name, String grant) {
        this.name = name;
        this.grant = grant;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return grant.equals("op");
    }

    // Ops hold every permission, as plugin.yml gives them.
    public boolean hasPermission(String permission) {
        return isOp() || grant.equals(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        // Also prints to standard output, which Bukkit's Player.sendMessage does not do.
        System.out.println("[" + name + "] " + message);
    }
}
