/*
 * Runs the plugin through Server with an op named admin, a mod holding staffchat.chat and a guest
 * with no grant. Each test types lines as one player and compares everything that player has been
 * sent. Every test starts from a deleted config file and a new server.
 */
package com.bellerio.staffchat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class StaffChatTest {

    private static final Path CONFIG = Path.of("plugins/StaffChat/config.yml");
    private Server server;

    @Before
    public void start() throws Exception {
        // Without this, the on-disk edit made by startKeepsEditedConfig would stay for later
        // tests.
        Files.deleteIfExists(CONFIG);
        // Each argument is name:grant. A grant of op makes an operator, any other grant is the
        // only permission held, and no colon gives none.
        server = new Server("admin:op", "mod:staffchat.chat", "guest");
    }

    private List<String> run(String name, String... lines) throws Exception {
        for (String line : lines)
            server.run(name, line);
        // The list is the player's whole inbox, including messages from earlier calls, so
        // run("admin") with no lines just reads it.
        return server.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().get().messages;
    }

    @Test
    public void startKeepsEditedConfig() throws Exception {
        Files.writeString(CONFIG, Files.readString(CONFIG).replaceFirst("enabled: true", "enabled: false"));
        server = new Server("mod:staffchat.chat");
        assertEquals(List.of("§fUnknown command. Type \"/help\" for help."), run("mod", "/chat staff"));
    }

    @Test
    public void chatStaffJoins() throws Exception {
        assertEquals(List.of("§aYou are now in the staff chat channel!", "§cYou are already in this channel!"),
                run("mod", "/chat staff", "/chat s"));
        assertEquals(List.of("§cYou do not have permission to enter this channel!"), run("guest", "/chat staff"));
    }

    @Test
    public void chatAllLeaves() throws Exception {
        String usage = "§cInvalid usage! Use /chat <all/staff>";
        assertEquals(List.of("§cYou are already in this channel!", "§aYou are now in the staff chat channel!",
                "§aYou are now in the all chat channel!", usage, usage),
                run("mod", "/chat all", "/chat staff", "/chat a", "/chat", "/chat other"));
    }

    @Test
    public void channelChatGoesToOps() throws Exception {
        // Within the staff channel '#hush' keeps its '#', unlike the '#secret' shortcut in
        // symbolChatGoesToOps, which loses it.
        run("mod", "/chat staff", "hello", "#hush", "/chat all", "bye");
        assertEquals(List.of("§c[Staff] mod: hello", "§c[Staff] mod: #hush", "<mod> bye"), run("admin"));
        assertEquals(List.of("<mod> bye"), run("guest"));
    }

    @Test
    public void symbolChatGoesToOps() throws Exception {
        assertEquals(List.of("<guest> #open"), run("guest", "#open"));
        run("mod", "#secret");
        assertEquals(List.of("<guest> #open", "§c[Staff] mod: secret"), run("admin"));
    }

    @Test
    public void consoleIsRefused() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The console refusal is printed rather than sent, so standard output is captured for this
        // one call.
        System.setOut(new PrintStream(printed));
        server.run("console", "/chat staff");
        System.setOut(out);
        assertEquals("Only players may use this command!" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void staffChatCommandSendsToOps() throws Exception {
        // Only one message arrives: the successful /staffchat reaches ops alone, and mod is not an
        // op.
        assertEquals(List.of("§cInvalid usage! Use /staffchat <message>"), run("mod", "/staffchat quick word", "/staffchat"));
        assertEquals(List.of("§cYou do not have permission to enter this channel!"), run("guest", "/staffchat hi"));
        assertEquals(List.of("§c[Staff] mod: quick word"), run("admin"));
    }
}
