// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import java.nio.file.Path;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    public Path dataFolder;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // Unlike Bukkit, no defaults come from a config.yml bundled with the plugin.
        config = new FileConfiguration(dataFolder.resolve("config.yml"));
    }

    public void saveConfig() {
        getConfig().save();
    }
}
