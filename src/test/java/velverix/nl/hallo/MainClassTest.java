/*
 * Runs the plugin compiled into target/classes through the stub console end to end: each test
 * types command lines on standard input, captures standard output and checks the replies in order.
 * Lines starting with a slash come from a player who starts without op; other lines come from the
 * console, whose op command gives the player op. A temporary plugins folder holds the config, and
 * a test can change that config after enable through edited.yml.
 */
package velverix.nl.hallo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainClassTest {

    @TempDir
    Path plugins;

    private void printed(String typed, String... messages) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The console only reads input after onEnable, so moving edited.yml over
        // MediaID/config.yml on each read lets a hand edit land after enable but before any
        // command runs; when edited.yml is absent the rename does nothing.
        System.setIn(new ByteArrayInputStream(typed.getBytes()) {
            public int read(byte[] bytes, int offset, int length) {
                plugins.resolve("edited.yml").toFile().renameTo(plugins.resolve("MediaID/config.yml").toFile());
                return super.read(bytes, offset, length);
            }
        });
        System.setOut(new PrintStream(printed, true, UTF_8));
        Server.main(new String[] {"target/classes", plugins.toString()});
        System.setOut(out);
        // Splitting only at a newline not followed by a space keeps indented continuation lines
        // with the message they belong to.
        String[] lines = printed.toString(UTF_8).split("\n(?! )");
        assertEquals("De WortelNetwerkTest Plugin Staat Aan! :D", lines[0]);
        for (int i = 0; i < messages.length; i++) {
            assertTrue(lines[i + 1].contains(messages[i]));
        }
        // The disable message must come right after the last expected reply, so any extra output
        // line fails the test.
        assertEquals("De WortelNetWerkTest Plugin Is Uitgeschakeld! :'(", lines[messages.length + 1]);
    }

    @Test
    void enableKeepsValuesInTheFile() throws Exception {
        Files.writeString(Files.createDirectories(plugins.resolve("MediaID")).resolve("config.yml"), "discord: Eigen link\n");
        printed("/discord\n", "Eigen link");
    }

    @Test
    void discord() throws Exception {
        printed("/discord\ndiscord\n", "Onze Discord Link", "MediaID§f] §cAlleen speler kunnen");
    }

    @Test
    void mediaid() throws Exception {
        printed("/mediaid info\n/mediaid\n/mediaid x\nmediaid info\n", "IDmedia plugin", "Gebruik het", "Gebruik het", "Alleen spelers");
    }

    @Test
    void reloadTakesInHandEdits() throws Exception {
        Files.writeString(plugins.resolve("edited.yml"), "discord: Nieuwe link\n");
        // Before op the player is refused and still sees the old link; after console op and a
        // reload the edited link appears.
        printed("/mediaid reload\n/discord\nop\n/mediaid reload\n/discord\ndiscord\n", "Je moet OP zijn", "Onze Discord Link", "herladen", "Nieuwe link", "error.§cConfig file error.");
    }

    @Test
    void help() throws Exception {
        printed("/help\nhelp\n", "Voor Linkje Van Discord", "Alleen spelers");
    }
}
