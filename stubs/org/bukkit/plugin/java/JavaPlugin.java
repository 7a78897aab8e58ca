// Stands in for Bukkit's JavaPlugin: its server and plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Server server = Server.loading;
    private final File file = new File(server.dataFolder, "config.yml");
    private FileConfiguration config;

    public Server getServer() {
        return server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) try {
            config = new FileConfiguration(file.exists() ? Files.readString(file.toPath()) : "", getClass().getResourceAsStream("/config.yml"));
        } catch (IOException e) {
            // A read failure throws here, unlike Bukkit, whose loader logs the error and leaves
            // the configuration empty.
            throw new RuntimeException(e);
        }
        return config;
    }

    public void saveDefaultConfig() {
        if (!file.exists()) try {
            Files.createDirectories(server.dataFolder.toPath());
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
