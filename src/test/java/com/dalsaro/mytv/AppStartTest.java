/*
 * Drives a cold start under Robolectric: checks what App set up, launches the manifest's launcher
 * activity, waits for it to start MainActivity and finish, then opens MainActivity and waits until
 * the server's channels show as three cards.
 */
package com.dalsaro.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.dalsaro.mytv.activity.MainActivity;
import com.tradplus.ads.open.TradPlusSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import settings.PlayerSettings;
import testutil.Env;

/** The start: App, then the launcher activity (the splash), then the main screen's channels. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenMainScreenListsServerChannels() throws Exception {
        // Started before anything loads so the channel fetch reaches it; stopped in finally even
        // when an assertion fails.
        StandInServer server = Env.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            assertNotNull(PlayerSettings.preferences);
            assertTrue(TradPlusSdk.isInitialised());
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs main-looper tasks due within the next second; the hand-off to MainActivity must
            // have happened by then.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            RecyclerView list = main.findViewById(R.id.rvChannels);
            // Rows bind only after the fetch completes, so the test idles until three children
            // exist; assertTrue fails if idleUntil gives up first.
            assertTrue(Env.idleUntil(() -> list.getChildCount() == 3));
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each row's R.id.item view carries the channel's accessibility label, read here
                // as the shown name.
                View card = list.getChildAt(i).findViewById(R.id.item);
                shown.add(card.getContentDescription().toString());
            }
            System.out.println("Main screen: " + String.join(", ", shown));
            assertTrue(shown.get(0).startsWith("Kênh "));
            // Confirms the app actually asked the server's /channel endpoint.
            assertNotNull(server.find("/channel?"));
        } finally {
            server.stop();
        }
    }
}
