// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
    }

    /**
     * An existing config.yml is read alone, unlike Bukkit, which also sets the bundled config.yml
     * as defaults so missing keys fall back to it.
     */
    public FileConfiguration getConfig() {
        if (config == null)
            try (InputStream in = Files.exists(configFile) ? Files.newInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
                config = new FileConfiguration(new Yaml().load(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        return config;
    }

    public void saveDefaultConfig() {
        if (Files.notExists(configFile))
            try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.createDirectories(configFile.getParent());
                Files.copy(in, configFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
    }
}
