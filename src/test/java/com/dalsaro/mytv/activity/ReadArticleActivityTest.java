/*
 * Robolectric tests of ReadArticleActivity. open() starts it with an article id and header extras
 * and waits until the progress bar is gone, meaning the article call has finished. The first test
 * checks the header texts, the order of the content blocks with one native ad after the fifth
 * block, and how video players are paused, kept and released across the lifecycle. The second test
 * stops the server first so that the call fails.
 */
package com.dalsaro.mytv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import backend.StandInServer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.tradplus.ads.open.nativead.TPNative;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import testutil.Env;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadArticleActivityTest {
    /**
     * Set to null by a test that stops it early, so tearDown checks for null before stopping.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Env.startServer();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop();
    }

    ActivityController<ReadArticleActivity> open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadArticleActivity.class)
                .putExtra("id", id).putExtra("title", "Tiêu đề").putExtra("sapo", "(Dân trí) - Tóm tắt").putExtra("time", "1 giờ trước");
        ActivityController<ReadArticleActivity> controller = Robolectric.buildActivity(ReadArticleActivity.class, intent).setup();
        ReadArticleActivity activity = controller.get();
        // The article loads asynchronously; a hidden progress bar marks the end of the call, with
        // or without success.
        assertTrue(Env.idleUntil(() -> activity.binding.progressBar.getVisibility() == View.GONE));
        return controller;
    }

    @Test
    public void showsBlocksInOrderWithAdAfterFifthAndPlaysVideos() throws Exception {
        // TPNative.loadCount is static, so the test compares against the count taken before
        // opening rather than against a fixed number.
        int adLoads = TPNative.loadCount;
        ActivityController<ReadArticleActivity> controller = open("1001"); // the first article: text img text video text text img video
        ReadArticleActivity activity = controller.get();

        assertEquals("Tiêu đề", activity.binding.titleText.getText().toString());
        assertEquals("1 giờ trước", activity.binding.timeText.getText().toString());
        // The sapo text is shown without its leading "(Dân trí) - " prefix.
        assertEquals("Tóm tắt", activity.binding.sapoText.getText().toString());
        StringBuilder kinds = new StringBuilder();
        List<Player> players = new ArrayList<>();
        // Children before index 3 are skipped; the loop tags each remaining child by its type, and
        // the ad container by identity.
        for (int i = 3; i < activity.binding.contentLayout.getChildCount(); i++) {
            View child = activity.binding.contentLayout.getChildAt(i);
            if (child instanceof StyledPlayerView) players.add(((StyledPlayerView) child).getPlayer());
            kinds.append(child == activity.adContainer ? "ad " : child instanceof StyledPlayerView ? "video "
                    : child instanceof ImageView ? "img " : child instanceof TextView ? "text " : "? ");
        }
        // Eight blocks from the server, with the ad container placed after the fifth, one ad load,
        // and the container still empty.
        assertEquals("text img text video text ad text img video ", kinds.toString());
        assertEquals(adLoads + 1, TPNative.loadCount);
        assertEquals(0, activity.adContainer.getChildCount());
        assertTrue(Env.idleUntil(() -> server.find("/hls/video") != null));

        // Leaving pauses the videos; coming back finds their players kept, not released.
        Player first = players.get(0);
        // Playing first makes the following check show that leaving the screen paused it.
        first.play();
        controller.pause().stop();
        assertFalse(first.getPlayWhenReady());
        controller.restart().resume();
        for (Player player : players) {
            // playerReleased is a private ExoPlayer field, read by reflection to confirm that
            // restart kept every player.
            assertFalse((Boolean) ReflectionHelpers.getField(player, "playerReleased"));
        }

        // The home action finishes the activity; destroying it then releases every video player.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        for (Player player : players) {
            assertTrue((Boolean) ReflectionHelpers.getField(player, "playerReleased"));
        }
    }

    @Test
    public void failedCallShowsErrorToast() throws Exception {
        // With the server down the article call fails and shows the generic error toast; nulling
        // the field makes tearDown skip a second stop.
        server.stop();
        server = null;
        open("1");
        assertEquals("Rất tiếc đã có lỗi xảy ra.", ShadowToast.getTextOfLatestToast());
    }
}
