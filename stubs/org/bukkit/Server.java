// Stand-in Bukkit server: loads the plug-in from plugin.yml and runs typed lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Player> players = new LinkedHashMap<>();
    private final ArrayList<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server(String... players) throws ReflectiveOperationException {
        Bukkit.server = this;
        for (String player : players) {
            String[] parts = player.split(":", 2);
            this.players.put(parts[0], new Player(parts[0], parts.length > 1 ? parts[1] : ""));
        }
        Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    // A name that is no player is the console.
    public void run(String name, String line) throws ReflectiveOperationException {
        Player player = players.get(name);
        if (line.startsWith("/")) {
            CommandSender sender = player == null ? System.out::println : player;
            String[] words = line.substring(1).split(" ");
            Command command = plugin.getCommand(words[0]);
            if (command == null)
                sender.sendMessage("Unknown command. Type \"/help\" for help.");
            else
                command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
        // Every @EventHandler method gets this chat event whatever event type it declares, while
        // Bukkit calls a handler only for the event class it takes.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class))
                    method.invoke(listener, event);
        if (!event.isCancelled())
            for (Player online : getOnlinePlayers())
                online.sendMessage("<" + name + "> " + line);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(args);
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] parts = input.nextLine().split(" ", 2);
            server.run(parts[0], parts.length > 1 ? parts[1] : "");
        }
    }
}
