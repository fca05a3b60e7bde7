// Stands in for a Bukkit server and its console.
package org.bukkit;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {

    private boolean op = true;

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean isOp() {
        return op;
    }

    static class OnlinePlayer extends Server implements Player {
    }

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {Path.of(args[0]).toUri().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = Path.of(args[1], (String) description.get("name"));
        plugin.onEnable();
        Server console = new Server();
        Server player = new OnlinePlayer();
        player.op = false;
        Scanner input = new Scanner(System.in);
        String line;
        while (input.hasNextLine() && !(line = input.nextLine()).equals("stop")) {
            Server sender = line.startsWith("/") ? player : console;
            String[] words = line.substring(sender == player ? 1 : 0).split(" +");
            String name = words[0].toLowerCase();
            if (sender == console && name.matches("op|deop")) {
                player.op = name.equals("op");
            } else if (!((Map<?, ?>) description.get("commands")).containsKey(name)) {
                sender.sendMessage("Unknown command: " + words[0]);
            } else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                // When onCommand returns false, Bukkit sends the usage text from plugin.yml, while
                // this stub always prints a slash and the typed label.
                sender.sendMessage("/" + words[0]);
            }
        }
        plugin.onDisable();
    }
}
