/*
 * Robolectric tests that drive PlayActivity against the test server started by Env. Each test
 * fetches the channel list, opens the activity with a "position" or "id" extra, and then acts on
 * it through controller buttons, adapter listeners or the touch handler. It then checks views,
 * toasts, requests the server recorded, the saved PlayerSettings and the recorded analytics
 * events. Results that depend on the network or on posted work are awaited with Env.idleUntil,
 * which runs the main looper until a condition holds. The server is started before each test and
 * stopped after it.
 */
package com.dalsaro.mytv.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;
import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Schedule;
import com.google.firebase.analytics.FirebaseAnalytics;
import control.PlayerControlHandler;
import settings.PlayerSettings;
import testutil.Env;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    /**
     * Exact text of the toast expected once no link of a channel plays; it is compared against the
     * latest toast.
     */
    private static final String NO_LINK = "Rất tiếc hiện không thể phát kênh này. Vui lòng quay lại sau!";
    /**
     * Text of the tip toast; the last test expects it on the first open and not on the later start
     * made after VIP is set.
     */
    private static final String TIP = "Vuốt từ trái sang phải để hiện danh sách kênh, ngược lại để ẩn";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Env.startServer();
        // The recorded analytics names and params are static lists, so both are emptied here so
        // that each test's event counts start from zero.
        FirebaseAnalytics.eventNames.clear();
        FirebaseAnalytics.eventParams.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves the server's channel reply the way the app does, then opens the player. */
    private PlayActivity start(Intent intent) throws Exception {
        // Runs before the activity is built so that the position or id extra resolves against the
        // freshly fetched channel list.
        Env.fetchChannels();
        // Points the caller's intent at PlayActivity, so callers only have to supply extras.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), PlayActivity.class);
        // setup() takes the activity through create, start and resume, so playback and the first
        // analytics event have begun when it returns.
        return Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    private PlayActivity start(int position) throws Exception {
        return start(new Intent().putExtra("position", position));
    }

    /**
     * Looks buttons up inside the player view, where the controller layout puts them, and returns
     * the view so the caller can inspect its icon afterwards.
     */
    private static View click(PlayActivity a, int id) {
        View view = a.binding.playerView.findViewById(id);
        view.performClick();
        return view;
    }

    /**
     * Resource id that the ImageView's current drawable was created from, read through
     * Robolectric's drawable shadow, so it can be compared with R.drawable ids.
     */
    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static String label(PlayActivity a) {
        return ((TextView) a.binding.playerView.findViewById(R.id.infoLabel)).getText().toString();
    }

    @Test
    public void firstLinkFailsSoTheSecondPlays_withTheChannelsAgent() throws Exception {
        PlayActivity a = start(0);
        assertTrue(Env.idleUntil(() -> server.find("/hls/vtv1/index.m3u8") != null));
        assertEquals("MyTV-Agent/1.0", server.find("/hls/missing").header("User-Agent"));
        assertTrue(a.links.isEmpty());
        assertEquals(Collections.singletonList("view_item"), FirebaseAnalytics.eventNames);
        assertEquals("VTV1", FirebaseAnalytics.eventParams.get(0).getString(FirebaseAnalytics.Param.ITEM_NAME));
        assertEquals(1, a.mInterstitialAd.loadCount);
    }

    @Test
    public void allLinksFailing_showsTheToastAndHidesTheSpinner() throws Exception {
        // Rewrites the vtv1 path in the server's channel data to an absent one, so none of channel
        // 0's links can play.
        server.channels = server.channels.replace("{base}/hls/vtv1/", "{base}/hls/gone/");
        PlayActivity a = start(0);
        // Waits for the no-link toast, then confirms the rewritten path was really requested and
        // the spinner was hidden.
        assertTrue(Env.idleUntil(() -> NO_LINK.equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(server.find("/hls/gone/"));
        assertEquals(View.GONE, a.binding.loading.getVisibility());
    }

    @Test
    public void channelById_andUnknownIdFinishesWithItsToast() throws Exception {
        // Opening by id selects the matching channel; an unknown id makes the activity finish
        // during setup and show its not-found toast.
        assertEquals("VTV2", label(start(new Intent().putExtra("id", "vtv2"))));
        PlayActivity a = start(new Intent().putExtra("id", "nope"));
        assertTrue(a.isFinishing());
        assertTrue(ShadowToast.showedToast("Không tìm thấy kênh này."));
    }

    @Test
    public void channelTapAndPrevNext_stayPutAtTheEnds() throws Exception {
        PlayActivity a = start(0);
        // Trace: tapping row 2 moves to VTV3, the last channel, so next leaves the position at 2.
        // Three prev clicks go 2 to 1 to 0 and then stay at 0.
        a.getChannelAdapter().listener.onItemClick(2);
        assertEquals("VTV3", label(a));
        click(a, R.id.action_next_channel);
        assertEquals(2, a.getPosition());
        click(a, R.id.action_prev_channel);
        click(a, R.id.action_prev_channel);
        click(a, R.id.action_prev_channel);
        assertEquals(0, a.getPosition());
        assertEquals("VTV1", label(a));
        // Four events: the first open, the tap, and the two prev clicks that moved. The next click
        // at the end and the third prev log nothing.
        assertEquals(4, FirebaseAnalytics.eventNames.size());
        click(a, R.id.action_next_channel);
        // showedToast searches every toast since the last reset, not only the latest one, so this
        // passes once the catch-up toast has appeared at any point.
        assertTrue(Env.idleUntil(() -> ShadowToast.showedToast("Kênh này chưa hỗ trợ chức năng xem lại chương trình.")));
    }

    @Test
    public void nextAndPreviousSource() throws Exception {
        PlayActivity a = start(0);
        click(a, R.id.action_next_source);
        // Next source skips past the missing link to the vtv1 link and leaves no links queued.
        // Prev goes back to the missing link and puts vtv1 back in the queue, so the size becomes
        // 1.
        assertEquals(server.url() + "hls/vtv1/index.m3u8", a.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(a.links.isEmpty());
        click(a, R.id.action_prev_source);
        assertEquals(server.url() + "hls/missing/index.m3u8", a.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(1, a.links.size());
    }

    @Test
    public void playPause_togglesPlaybackAndIcon() throws Exception {
        // Position 1 starts playing at once, so the playback button first shows the pause icon and
        // each click flips both the icon and playWhenReady.
        PlayActivity a = start(1);
        View button = a.binding.playerView.findViewById(R.id.action_playback);
        assertEquals(R.drawable.ic_pause, icon(button));
        click(a, R.id.action_playback);
        assertEquals(R.drawable.ic_play, icon(button));
        assertFalse(a.player.getPlayWhenReady());
        click(a, R.id.action_playback);
        assertEquals(R.drawable.ic_pause, icon(button));
        assertTrue(a.player.getPlayWhenReady());
    }

    @Test
    public void favourite_isSavedAndReloaded() throws Exception {
        PlayActivity a = start(1);
        // Each click flips the heart icon, the favourites set saved in PlayerSettings, and the
        // flag on the shared MainActivity.channels entry together.
        View heart = click(a, R.id.action_favorite);
        assertEquals(R.drawable.ic_favorited, icon(heart));
        assertEquals(Collections.singleton("vtv2"), PlayerSettings.getFavorites());
        assertTrue(MainActivity.channels.get(1).isFavorite());
        click(a, R.id.action_favorite);
        assertEquals(R.drawable.ic_favorite, icon(heart));
        assertTrue(PlayerSettings.getFavorites().isEmpty());
        assertFalse(MainActivity.channels.get(1).isFavorite());
    }

    @Test
    public void fullscreen_togglesResizeModeAndSavesIt() throws Exception {
        PlayActivity a = start(1);
        // In AspectRatioFrameLayout, 2 is RESIZE_MODE_FIXED_HEIGHT and 3 is RESIZE_MODE_FILL. Each
        // click flips between them and saves the fill flag.
        assertEquals(2, a.binding.playerView.getResizeMode());
        click(a, R.id.action_fullscreen);
        assertEquals(3, a.binding.playerView.getResizeMode());
        assertTrue(PlayerSettings.isFillMode());
        click(a, R.id.action_fullscreen);
        assertEquals(2, a.binding.playerView.getResizeMode());
        assertFalse(PlayerSettings.isFillMode());
    }

    @Test
    public void schedule_filledScrolledColoured_andToggled() throws Exception {
        PlayActivity a = start(0);
        RecyclerView list = a.binding.scheduleList;
        // The schedule is loaded asynchronously, so the test waits for at least one row before
        // scanning it.
        assertTrue(Env.idleUntil(() -> a.getScheduleAdapter().getItemCount() > 0));
        int live = -1;
        for (int i = 0; i < a.getScheduleAdapter().getItemCount(); i++) {
            // Keeps the last row whose status is 2 as the live one; live stays -1 if no row has
            // that status.
            if (((Schedule) a.getScheduleAdapter().getCurrentList().get(i)).getStatus() == 2) live = i;
        }
        // The first click shows the overlay and the list together.
        click(a, R.id.action_schedule);
        assertEquals(View.VISIBLE, a.binding.overlay.getVisibility());
        assertEquals(View.VISIBLE, a.binding.sourceList.getVisibility());
        int at = live;
        // A row has a view holder only after the list has laid it out, so the test waits before
        // reading its text colour.
        assertTrue(Env.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null));
        assertEquals(ContextCompat.getColor(a, 0x7f060074), name(list, live).getCurrentTextColor());
        // The neighbour is row 1 when the live row is 0, otherwise the row before it. It is only
        // checked if it has been laid out.
        int other = live == 0 ? 1 : live - 1;
        if (list.findViewHolderForAdapterPosition(other) != null) {
            assertEquals(ContextCompat.getColor(a, 0x7f06032f), name(list, other).getCurrentTextColor());
        }
        // A second click hides the list again. A third click shows it, and a click on the overlay
        // then hides both the overlay and the list.
        click(a, R.id.action_schedule);
        assertEquals(View.GONE, list.getVisibility());
        click(a, R.id.action_schedule);
        a.binding.overlay.performClick();
        assertEquals(View.GONE, a.binding.overlay.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Name view of a bound row. It throws if that row has no view holder, which is why callers
     * wait for layout first.
     */
    private static TextView name(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvName);
    }

    @Test
    public void catchUp_listsTheServersEntries_andOneOpensInPlayback() throws Exception {
        PlayActivity a = start(0);
        // Waits until the source adapter holds the server's three catch-up entries.
        assertTrue(Env.idleUntil(() -> a.getSourceAdapter().getItemCount() == 3));
        assertEquals("Thời sự 12h", a.history.get(1).getName());
        click(a, R.id.action_schedule);
        RecyclerView list = a.binding.sourceList;
        assertTrue(Env.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null));
        // Clicking entry 1 starts PlayMovieActivity with the entry's title and a history link
        // carrying id=2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayMovieActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Thời sự 12h", opened.getStringExtra("title"));
        assertEquals(server.url() + "hls/history/index.m3u8?id=2", opened.getStringExtra("link"));
        // Builds the started activity from the captured intent; its title joins the entry's name
        // with its time text.
        PlayMovieActivity playback = Robolectric.buildActivity(PlayMovieActivity.class, opened).setup().get();
        assertEquals("Thời sự 12h - 12:00 30/11/2026", ((TextView) playback.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void gestures_swipeShowsAndHidesChannels_tapTogglesController() throws Exception {
        PlayActivity a = start(1);
        // Gets the PlayerControlHandler that the activity set as the player view's touch listener,
        // so flings and taps can be called on it directly.
        PlayerControlHandler touch = (PlayerControlHandler) shadowOf(a.binding.playerView).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Two events 290 px apart horizontally with almost no vertical change. Paired with a
        // velocity of +1000 they form a left-to-right fling, and swapped with -1000 a
        // right-to-left one.
        MotionEvent left = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0);
        MotionEvent right = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 110, 0);
        touch.onFling(left, right, 1000, 0);
        assertEquals(View.VISIBLE, a.binding.overlay.getVisibility());
        assertEquals(View.VISIBLE, a.binding.channelList.getVisibility());
        touch.onFling(right, left, -1000, 0);
        assertEquals(View.GONE, a.binding.channelList.getVisibility());
        assertEquals(View.GONE, a.binding.overlay.getVisibility());
        // The same gestures over the overlay that lies over the player while the list shows.
        touch.onFling(left, right, 1000, 0);
        // Left-to-right drag from x=180 to x=300 over the overlay keeps the channel list showing;
        // the reverse drag hides the overlay.
        swipeOverTheOverlay(a, 180, 300);
        assertEquals(View.VISIBLE, a.binding.channelList.getVisibility());
        swipeOverTheOverlay(a, 300, 180);
        assertEquals(View.GONE, a.binding.overlay.getVisibility());
        touch.onFling(left, right, 1000, 0);
        // Same start and end x makes a tap, which also hides the overlay.
        swipeOverTheOverlay(a, 200, 200); // a tap
        assertEquals(View.GONE, a.binding.overlay.getVisibility());
        boolean shown = a.binding.playerView.isControllerVisible();
        // Each single tap flips the controller's visibility, so two taps restore the first state.
        touch.onSingleTapUp(left);
        assertEquals(!shown, a.binding.playerView.isControllerVisible());
        touch.onSingleTapUp(left);
        assertEquals(shown, a.binding.playerView.isControllerVisible());
    }

    /**
     * Sends down, move and up straight to the overlay. The main looper is idled before and after
     * so that work posted by earlier steps and by the gesture has run before the caller checks.
     */
    private static void swipeOverTheOverlay(PlayActivity a, float fromX, float toX) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        a.binding.overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        a.binding.overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        a.binding.overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tipShowsOnce_backLeaves_vipGetsNoInterstitial() throws Exception {
        PlayActivity a = start(1);
        assertTrue(ShadowToast.showedToast(TIP));
        // The controller's back button finishes the activity.
        click(a, R.id.exo_back);
        assertTrue(a.isFinishing());
        // Clears recorded toasts so the following showedToast check only sees toasts from the
        // second start.
        ShadowToast.reset();
        // Set before the second start; that start shows no tip and loads no interstitial.
        PlayerSettings.setVip(true);
        PlayActivity b = start(1);
        assertFalse(ShadowToast.showedToast(TIP));
        assertEquals(0, b.mInterstitialAd.loadCount);
    }
}
