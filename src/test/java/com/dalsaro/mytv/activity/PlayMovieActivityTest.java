/*
 * Robolectric tests of PlayMovieActivity. setUp opens it with a title, a label and a link to a
 * playlist path on the test server, then tests act on its player and buttons: the 10-second skip
 * and back seeks, the clamp at zero, the play icon, the saved zoom mode, and the pause, restart
 * and destroy lifecycle. tearDown destroys the activity unless a test already did, then stops the
 * server.
 */
package com.dalsaro.mytv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import backend.StandInServer;
import com.dalsaro.mytv.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import settings.PlayerSettings;
import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class PlayMovieActivityTest {
    private StandInServer server;
    /**
     * Kept so that tests and tearDown can move the activity through later lifecycle steps.
     */
    private ActivityController<PlayMovieActivity> controller;
    private PlayMovieActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Env.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayMovieActivity.class)
                .putExtra("title", "Phim A").putExtra("label", "Tập 1").putExtra("link", server.url() + "hls/none.m3u8");
        controller = Robolectric.buildActivity(PlayMovieActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The lifecycle test destroys the activity itself, so tearDown skips the pause, stop and
        // destroy calls in that case.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void skipAndBackButtonsSeekTenSeconds() {
        // Trace: skip from 20000 ms adds 10000 to reach 30000, and back subtracts 10000 to return
        // to 20000.
        activity.player.seekTo(20000);
        click(R.id.exo_skip);
        assertEquals(30000, activity.player.getCurrentPosition());
        click(R.id.exo_arrow_back);
        assertEquals(20000, activity.player.getCurrentPosition());
    }

    @Test
    public void backNearStartGoesToZero() {
        // 4000 ms minus 10000 would be negative, so back clamps the position to 0.
        activity.player.seekTo(4000);
        click(R.id.exo_arrow_back);
        assertEquals(0, activity.player.getCurrentPosition());
    }

    @Test
    public void playPauseButtonPlaysAndShowsPauseIcon() {
        activity.player.pause();
        ImageView button = activity.findViewById(R.id.exo_vpn);
        // The play icon is set first, so the test can see the click replace it with the pause
        // icon.
        button.setImageResource(R.drawable.ic_play);
        button.performClick();
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(R.drawable.ic_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void zoomButtonTogglesFillAndSavesIt() {
        // Starts in RESIZE_MODE_FIXED_HEIGHT; each zoom click flips to FILL and back and saves the
        // matching flag.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, activity.binding.playerView.getResizeMode());
        click(R.id.exo_zoom);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.binding.playerView.getResizeMode());
        assertTrue(PlayerSettings.isFillMode());
        click(R.id.exo_zoom);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, activity.binding.playerView.getResizeMode());
        assertFalse(PlayerSettings.isFillMode());
    }

    @Test
    public void pausesWhenHiddenPlaysOnRestartReleasesOnDestroy() throws Exception {
        // Pausing the activity stops play; stop followed by restart sets playWhenReady again.
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
        controller.stop().restart();
        assertTrue(activity.player.getPlayWhenReady());
        // The playback thread is captured before destroy. Waiting for it to end shows the player
        // was released.
        Thread playback = activity.player.getPlaybackLooper().getThread();
        controller.destroy();
        assertTrue(Env.idleUntil(() -> !playback.isAlive()));
    }
}
