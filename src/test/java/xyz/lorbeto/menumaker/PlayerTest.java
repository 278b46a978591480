package xyz.lorbeto.menumaker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plugin in a temporary folder; type returns what the player is sent. */
abstract class PlayerTest {
    @TempDir
    File folder;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    String type(String... lines) {
        out.reset();
        for (String line : lines) {
            server.type(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
