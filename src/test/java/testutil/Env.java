package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiClient;
import backend.StandInServer;

import com.dalsaro.mytv.activity.FetchChannelJobKt;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Shared by the tests: the stand-in backend on a free port, and idling the main looper. */
public final class Env {
    public static StandInServer startServer() throws Exception {
        // Port 0 lets the system choose a free port.
        StandInServer server = StandInServer.start(0);
        ApiClient.baseUrl = server.url();
        ApiClient.videoHost = server.url().substring(0, server.url().length() - 1);
        return server;
    }

    /** Asks the server for the channel list and saves it the way the app does (fetchChannelJob). */
    public static void fetchChannels() throws InterruptedException {
        // runBlocking returns only when the fetch and save have finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FetchChannelJobKt.fetchChannelJob(c));
    }

    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds: 12.5 s of looper time and about 5 s of real sleep before giving up
        // with false.
        for (int i = 0; i < 250; i++) {
            // The clock moves too, so the player's own thread (which waits on it) gets on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            // The real pause lets the server and other threads answer between rounds.
            Thread.sleep(20);
        }
        return false;
    }
}
