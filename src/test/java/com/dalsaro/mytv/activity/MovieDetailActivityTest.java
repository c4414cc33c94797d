/*
 * Opens MovieDetailActivity from a movie JSON built in the test and checks its text fields, the
 * episode list, and that a tapped episode or the play button starts PlayMovieActivity with the
 * right link, title and label; a movie with no episodes shows the empty text and starts nothing.
 */
package com.dalsaro.mytv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;
import com.dalsaro.mytv.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        // Only the first test starts a server, so the others leave it null.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * With episodes 2 the array holds two objects, labelled "Tập 1" and "Tập 2", with links ending
     * "?ep=1" and "?ep=2" after the base; with 0 it is empty.
     */
    private static MovieDetailActivity open(String base, int episodes) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= episodes; i++) {
            // A comma goes before every object but the first, keeping the JSON array valid.
            list.append(i > 1 ? "," : "").append("{\"label\":\"Tập ").append(i)
                    .append("\",\"link\":\"").append(base).append("/hls/movie/index.m3u8?ep=").append(i).append("\"}");
        }
        String json = "{\"title\":\"Phim A\",\"subTitle\":\"Film A\",\"year\":2020,\"country\":\"Mỹ\","
                + "\"category\":[\"Hành động\",\"Hài\"],\"episodes\":[" + list + "]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class).putExtra("movie", json);
        return Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMovieAndTapOnSecondEpisodePlaysItsLink() throws Exception {
        server = Env.startServer();
        // Drops the last character of server.url() before open appends "/hls/...", so the player's
        // request reaches the server's movie path.
        MovieDetailActivity activity = open(server.url().substring(0, server.url().length() - 1), 3);
        assertEquals("Phim A", activity.getTitle().toString());
        assertEquals("Phim A", text(activity, R.id.title_text));
        assertEquals("Film A", text(activity, R.id.subtitle_text));
        assertEquals("Mỹ", text(activity, R.id.country_text));
        assertEquals("2020", text(activity, R.id.year_text));
        assertEquals("Hành động, Hài", text(activity, R.id.category_text));
        RecyclerView list = activity.findViewById(R.id.episodeList);
        // Measured and laid out by hand so the three episode rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(3, list.getChildCount());
        assertEquals("Tập 2", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        list.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayMovieActivity.class.getName(), play.getComponent().getClassName());
        // Builds the player from the very intent the tap started, as the system would.
        PlayMovieActivity player = Robolectric.buildActivity(PlayMovieActivity.class, play).setup().get();
        assertEquals("Phim A - Tập 2", text(player, R.id.title_text));
        // Buffering: the spinner shows and the video frame hides.
        assertEquals(View.VISIBLE, player.binding.loadingView.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.exo_content_frame).getVisibility());
        // Proves the player requested the second episode's link from the server.
        assertTrue(Env.idleUntil(() -> server.find("/hls/movie/index.m3u8?ep=2") != null));
        // Released so the player stops its work before tearDown stops the server.
        player.player.release();
    }

    @Test
    public void playButtonPlaysFirstEpisode() {
        // No server runs here: only the intent's extras are checked, so any base works.
        MovieDetailActivity activity = open("http://host", 3);
        activity.findViewById(R.id.play_button).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // PlayClickListener plays index 0, so the extras are the first episode's link and label
        // with the movie title.
        assertEquals("http://host/hls/movie/index.m3u8?ep=1", play.getStringExtra("link"));
        assertEquals("Phim A", play.getStringExtra("title"));
        assertEquals("Tập 1", play.getStringExtra("label"));
    }

    @Test
    public void movieWithoutEpisodesShowsEmptyText() {
        MovieDetailActivity activity = open("http://host", 0);
        assertEquals(View.GONE, activity.findViewById(R.id.episodeList).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        activity.findViewById(R.id.play_button).performClick();
        // The play button starts nothing when the movie has no episodes.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
