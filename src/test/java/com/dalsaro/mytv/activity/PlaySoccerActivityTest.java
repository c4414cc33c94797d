/*
 * Robolectric tests of PlaySoccerActivity on three fetched matches. setUp fetches channels and
 * checks that MainActivity.matches holds three entries, and start() opens the activity at a
 * position. Tests then call PlayerErrorListener and PlaySoccerControllerCallbacks directly, click
 * controller buttons, tap laid-out list rows and open a MatchDialog. They check which stream paths
 * and headers the server recorded, list visibility, toasts, the resize mode and the saved fill
 * flag.
 */
package com.dalsaro.mytv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.PlaySoccerControllerCallbacks;
import app.billing.PlayerErrorListener;

import backend.StandInServer;

import com.dalsaro.mytv.R;
import com.google.android.exoplayer2.PlaybackException;

import dialog.MatchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import settings.PlayerSettings;
import testutil.Env;

/** The football screen on the stand-in server's matches: m1 (two streams), m2 (one), m3 (not started). */
@RunWith(RobolectricTestRunner.class)
public class PlaySoccerActivityTest {
    private StandInServer server;
    private ActivityController<PlaySoccerActivity> controller;
    private PlaySoccerActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Env.startServer();
        Env.fetchChannels();
        // The position and edge checks below depend on exactly three matches.
        assertEquals(3, MainActivity.matches.size());
    }

    @After
    public void tearDown() {
        // controller stays null when a test never started the activity.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private void start(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaySoccerActivity.class).putExtra("position", position);
        controller = Robolectric.buildActivity(PlaySoccerActivity.class, intent).setup();
        activity = controller.get();
    }

    private void click(int id) {
        activity.binding.playerView.findViewById(id).performClick();
    }

    /**
     * Makes the list visible and lays it out at 800x1600 so that the RecyclerView binds rows.
     * Without that layout, findViewHolderForAdapterPosition returns null.
     */
    private View row(RecyclerView list, int position) {
        list.setVisibility(View.VISIBLE);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playsFirstStreamWithItsHeadersAndOnErrorTheOtherStreamCanBePicked() throws Exception {
        start(0);
        assertTrue(Env.idleUntil(() -> server.find("/hls/match1a/index.m3u8") != null));
        StandInServer.Recorded first = server.find("/hls/match1a/index.m3u8");
        assertEquals("https://example.test/", first.header("Referer"));
        assertEquals("a", first.header("X-Stream"));
        assertNull(server.find("/hls/match1b/"));

        // An IO playback error shows the stream list, hides the spinner and toasts, so the user
        // can pick another link.
        new PlayerErrorListener(activity).onPlayerError(
                new PlaybackException("bad link", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED));
        assertEquals(View.VISIBLE, activity.binding.rvListStream.getVisibility());
        assertEquals(View.GONE, activity.binding.loading.getVisibility());
        assertEquals("Rất tiếc không thể phát link này. Bạn hãy thử link khác nhé!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.binding.rvListStream.getAdapter().getItemCount());
        View second = row(activity.binding.rvListStream, 1);
        assertEquals("Link 2", ((TextView) second).getText().toString());
        // Tapping the second row plays match1b, requested with its own X-Stream header.
        second.performClick();
        assertTrue(Env.idleUntil(() -> server.find("/hls/match1b/index.m3u8") != null));
        assertEquals("b", server.find("/hls/match1b/index.m3u8").header("X-Stream"));
    }

    @Test
    public void bufferingShowsLoadingAndReadyHidesIt() {
        start(0);
        PlayerErrorListener listener = new PlayerErrorListener(activity);
        // 2 and 3 are ExoPlayer's STATE_BUFFERING and STATE_READY.
        listener.onPlaybackStateChanged(2);
        assertEquals(View.VISIBLE, activity.binding.loading.getVisibility());
        listener.onPlaybackStateChanged(3);
        assertEquals(View.GONE, activity.binding.loading.getVisibility());
    }

    @Test
    public void nextAndPreviousMoveBetweenMatches() throws Exception {
        start(0);
        // Next moves 0 to 1 and requests match2's stream with header c; prev returns to 0.
        click(R.id.action_next_match);
        assertEquals(1, activity.position);
        assertTrue(Env.idleUntil(() -> server.find("/hls/match2/index.m3u8") != null));
        assertEquals("c", server.find("/hls/match2/index.m3u8").header("X-Stream"));
        click(R.id.action_prev_match);
        assertEquals(0, activity.position);
    }

    @Test
    public void nextAndPreviousRefuseAtEitherEndAndBeforeAMatchStarts() {
        start(0);
        click(R.id.action_prev_match);
        assertEquals("Bạn đang xem trận đầu tiên", ShadowToast.getTextOfLatestToast());
        activity.position = 1;
        click(R.id.action_next_match);
        assertEquals("Trận đấu chưa bắt đầu", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.position);
        activity.position = 2;
        click(R.id.action_next_match);
        assertEquals("Bạn đang xem trận cuối cùng", ShadowToast.getTextOfLatestToast());
        // Copies the unstarted match to index 3, so prev from 3 targets an unstarted match, is
        // refused, and leaves the position at 3.
        MainActivity.matches.add(MainActivity.matches.get(2));
        activity.position = 3;
        click(R.id.action_prev_match);
        assertEquals(3, activity.position);
        assertEquals("Trận đấu chưa bắt đầu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchListShowsMatchesAndATapLoadsOrRefuses() throws Exception {
        // Starting at 1, row 0 shows its team name with the live and hot marks, and row 2 shows
        // the will-live mark without the live icon.
        start(1);
        View m1 = row(activity.binding.rvListMatch, 0);
        assertEquals("Hà Nội", ((TextView) m1.findViewById(R.id.tvTeam1)).getText().toString());
        assertEquals(View.VISIBLE, m1.findViewById(R.id.tvLive).getVisibility());
        assertEquals(View.VISIBLE, m1.findViewById(R.id.tvHot).getVisibility());
        View m3 = row(activity.binding.rvListMatch, 2);
        assertEquals(View.VISIBLE, m3.findViewById(R.id.tvWillLive).getVisibility());
        assertEquals(View.GONE, m3.findViewById(R.id.imvLive).getVisibility());

        // Tapping the unstarted match leaves the position at 1; tapping the first match moves to 0
        // and requests its first stream.
        m3.performClick();
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.position);
        m1.performClick();
        assertEquals(0, activity.position);
        assertTrue(Env.idleUntil(() -> server.find("/hls/match1a/index.m3u8") != null));
    }

    @Test
    public void listButtonsToggleOneListAtATime() {
        start(0);
        RecyclerView matches = activity.binding.rvListMatch, streams = activity.binding.rvListStream;
        // Trace: the match button shows matches and hides streams. The stream button swaps them,
        // and a second stream click hides streams. Two match clicks show and then hide matches.
        click(R.id.action_list_match);
        assertEquals(View.VISIBLE, matches.getVisibility());
        assertEquals(View.GONE, streams.getVisibility());
        click(R.id.action_list_stream);
        assertEquals(View.GONE, matches.getVisibility());
        assertEquals(View.VISIBLE, streams.getVisibility());
        click(R.id.action_list_stream);
        assertEquals(View.GONE, streams.getVisibility());
        click(R.id.action_list_match);
        click(R.id.action_list_match);
        assertEquals(View.GONE, matches.getVisibility());
    }

    @Test
    public void resizeFollowsAndFlipsTheSavedFlag() {
        // The saved fill flag is read at start, so the player opens in FILL (3). Each resize click
        // flips to FIXED_HEIGHT (2) and back and saves the flag.
        PlayerSettings.setFillMode(true);
        start(0);
        assertEquals(3, activity.binding.playerView.getResizeMode());
        click(R.id.action_resize);
        assertEquals(2, activity.binding.playerView.getResizeMode());
        assertFalse(PlayerSettings.isFillMode());
        click(R.id.action_resize);
        assertEquals(3, activity.binding.playerView.getResizeMode());
        assertTrue(PlayerSettings.isFillMode());
    }

    @Test
    public void goLiveSetsItsIcon() {
        start(0);
        // After the go-live click the button shows the replay icon.
        click(R.id.action_live);
        ImageView live = activity.binding.playerView.findViewById(R.id.action_live);
        assertEquals(R.drawable.ic_replay, shadowOf(live.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapTogglesTheControllerAndSwipesShowAndHideTheLists() {
        start(0);
        PlaySoccerControllerCallbacks touch = new PlaySoccerControllerCallbacks(activity);
        boolean shown = activity.binding.playerView.isControllerVisible();
        // The tap handler does not need the event here; each call flips the controller's
        // visibility.
        touch.onSingleTapUp(null);
        assertEquals(!shown, activity.binding.playerView.isControllerVisible());
        touch.onSingleTapUp(null);
        assertEquals(shown, activity.binding.playerView.isControllerVisible());

        MotionEvent left = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0);
        MotionEvent right = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 110, 0);
        // The first left-to-right fling shows the match list and hides the controller. A second
        // one swaps to the stream list, and a right-to-left fling hides it.
        touch.onFling(left, right, 1000, 0);
        assertEquals(View.VISIBLE, activity.binding.rvListMatch.getVisibility());
        assertFalse(activity.binding.playerView.isControllerVisible());
        touch.onFling(left, right, 1000, 0);
        assertEquals(View.GONE, activity.binding.rvListMatch.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.rvListStream.getVisibility());
        touch.onFling(right, left, -1000, 0);
        assertEquals(View.GONE, activity.binding.rvListStream.getVisibility());
    }

    @Test
    public void matchDialogCloseDismissesAndTellsTheListener() {
        start(0);
        MatchDialog dialog = new MatchDialog(activity);
        boolean[] closed = {false};
        // The listener is set before show so the close click can call it; the array lets the
        // lambda record the call.
        dialog.listener = () -> closed[0] = true;
        dialog.show();
        dialog.findViewById(android.R.id.closeButton).performClick();
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}
