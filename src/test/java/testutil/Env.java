package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiClient;
import backend.StandInServer;

import java.util.function.BooleanSupplier;

/** Shared by the tests: the stand-in backend on a free port, and idling the main looper. */
public final class Env {
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        ApiClient.baseUrl = server.url();
        ApiClient.videoHost = server.url().substring(0, server.url().length() - 1);
        return server;
    }

    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
