package net.elvotro.poost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

import org.robolectric.shadows.ShadowLog;

/**
 * Serves a reply from the server stand-in and points the app's fixed URL at it through the JVM's
 * proxy settings.
 */
class AdServerSupport {
    final Path dir;
    final HttpServer server;

    AdServerSupport(Path dir) throws IOException {
        this.dir = dir;
        // Port 0 lets the system pick a free port, read back through getAddress.
        server = AdServer.start(0, dir);
        // The JVM proxy sends requests for the app's fixed host here, and AdServer uses only the
        // path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    static AdServerSupport serving(String reply) throws IOException {
        Path dir = Files.createTempDirectory("ads");
        // Relative path, so tests must run from the folder that holds stubs.
        Files.copy(Paths.get("stubs/adserver/www/ad.png"), dir.resolve("ad.png"));
        // Every launch gets whatever this file holds; tests rewrite it between launches.
        Files.write(dir.resolve("poostjson.php"), reply.getBytes(StandardCharsets.UTF_8));
        return new AdServerSupport(dir);
    }

    void stop() {
        server.stop(0);
        // Clearing these keeps later tests from sending requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper, where Volley answers, until the condition holds or 10 s pass. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s limit; the loop ends without failing, so callers
        // assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the app has logged this many messages that start with the given text. */
    static void awaitLogs(String start, int count) throws InterruptedException {
        await(() -> ShadowLog.getLogsForTag("payam").stream()
                .filter(log -> log.msg.startsWith(start)).count() >= count);
    }

    static boolean popupShowing(Poost poost) {
        return poost.popup != null && poost.popup.isShowing();
    }
}
