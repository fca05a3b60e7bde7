/*
 * Bukkit plugin that writes three message keys into its configuration file on enable and answers
 * the discord, mediaid and help commands with chat messages. onEnable calls loadConfiguration
 * first, so the file already holds every key before reloadConfig reads it back. onCommand reads
 * those keys from the plugin configuration each time it runs, so a reload changes the replies
 * without a restart.
 */
package velverix.nl.hallo;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

    //Faze 1 OnEnable
    public void onEnable() {
        System.out.println("De WortelNetwerkTest Plugin Staat Aan! :D");
        // Defaults are saved to disk here first, so the configuration that reloadConfig then reads
        // from the file still holds the three keys.
        this.loadConfiguration();
        this.reloadConfig();
        this.saveConfig();
    }

    //Faze 2 ConfigBestand Laden
    public void loadConfiguration() {
        String prefix = "prefix";
        FileConfiguration config = this.getConfig();
        config.addDefault(prefix, "§f[§a§lMediaID§f] ");
        String nopermmessage = "nopermmessage";
        config.addDefault(nopermmessage, "§cAlleen speler kunnen dit commando gebruiken!");
        String discord = "discord";
        config.addDefault(discord, "§6Onze Discord Link: §e§lhttps://invite.example/server");
        // copyDefaults(true) makes the save below write each default whose key is absent from the
        // file, while values already in the file are kept.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    //Faze 3 plugin uit
    public void onDisable() {
        System.out.println("De WortelNetWerkTest Plugin Is Uitgeschakeld! :'(");
    }

    //Faze 4: Commando's
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("discord")) {
            if (sender instanceof Player) {
                // The second argument is the fallback text sent when the key is missing from the
                // configuration.
                sender.sendMessage(this.getConfig().getString("discord", "§cConfig file error."));
                return true;
            } else {
                // Non-player senders such as the console get the configured prefix joined with the
                // nopermmessage text.
                sender.sendMessage(this.getConfig().getString("prefix", "§cConfig file error.") + this.getConfig().getString("nopermmessage", "§cConfig file error."));
            }
            return true;
        } else if (cmd.getName().equalsIgnoreCase("mediaid")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("§f[§2Media§aID§f] §cAlleen spelers kunnen dit commando gebruiken.");
                return true;
            }
            // Exactly one argument is accepted; zero, two or more get the usage line.
            if (args.length != 1) {
                sender.sendMessage("§f[§2Media§aID§f] §cGebruik het commando zo: /mediaid <info | reload>");
                return true;
            }
            if (args[0].equalsIgnoreCase("info")) {
                sender.sendMessage("§2-=-=-=-=-=-=-=-=[§aMediaID§2]=-=-=-=-=-=-=-=- \n §aDeze server maakt gebruik van de IDmedia plugin \n §2Versie: §a1.0 \n §2Link: §ahttps://resources.example/plugin/ \n §2Gemaakt Door: §aJan Jansen (Ontwikkelaar) \n §2-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
                return true;
            } else if (args[0].equalsIgnoreCase("reload")) {
                // Only operators may reload; anyone else gets a refusal and the configuration
                // stays as it is.
                if (!sender.isOp()) {
                    sender.sendMessage("§f[§2Media§aID§f] §cJe moet OP zijn om dit commando te kunnen gebruiken.");
                    return true;
                }
                // reloadConfig replaces the in-memory values with the file's contents, so edits
                // made on disk take effect.
                this.reloadConfig();
                this.saveConfig();
                sender.sendMessage("§f[§2Media§aID§f] §aDe config is herladen! :D");
                return true;
            }
            // Any single argument other than info or reload falls through to this usage line.
            sender.sendMessage("§f[§2Media§aID§f] §cGebruik het commando zo: /mediaid <info | reload>");
            return true;
        } else if (cmd.getName().equalsIgnoreCase("help")) {
            if (sender instanceof Player) {
                sender.sendMessage("§a-=-=-=-=-=-=(§6Help§a)=-=-=-=-=-=- \n §e§l/Discord §6Voor Linkje Van Discord");
                return true;
            }
            sender.sendMessage("Alleen spelers kunnen dit commando gebruiken.");
            return true;
        } else if (cmd.getName().equalsIgnoreCase("MediaID")) {
            if (sender instanceof Player) {
                sender.sendMessage("§2-=-=-=-=-=-=-=-=[§aMediaID§2]=-=-=-=-=-=-=-=- \n §aDeze server maakt gebruik van de IDmedia plugin \n §2Versie: §a1.0");
                return true;
            } else {
                sender.sendMessage("§4§lMelding! §aAlleen spelers kunnen dit commando gebruiken.");
            }
            return true;
        }
        // Returning false for unmatched commands lets Bukkit show the command's usage message.
        return false;
    }
}
