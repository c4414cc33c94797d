/*
 * Runs MainActivity against the server Env starts: the channel list loads and refreshes, a refused
 * refresh keeps the old list, rows show favourites and open PlayActivity with the channel's
 * extras, the player's heart updates the list, tabs switch, VIP comes only from a purchase and
 * reaches the server in the encrypted token, and loadChannels rebuilds the static lists from the
 * saved encrypted reply.
 */
package com.dalsaro.mytv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ChannelAdapter;
import backend.StandInServer;

import com.android.billingclient.api.BillingClient;
import com.dalsaro.mytv.R;
import com.dalsaro.mytv.model.Channel;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import security.Crypto;
import settings.PlayerSettings;
import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** A saved channel reply of two channels, the second with an agent, and one match. */
    public static final String REPLY = "{\"channels\":[{\"id\":\"a\",\"name\":\"A\",\"links\":[\"l1\"]},"
            + "{\"id\":\"b\",\"name\":\"B\",\"links\":[\"l2\"],\"agent\":\"ua\"}],\"matches\":[{\"id\":\"m\"}]}";
    /**
     * Started fresh for each test and stopped after it; some tests change its channels reply or
     * stop it early.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // These lists are static and outlive each activity, so leftovers from an earlier test
        // would change the counts asserted below.
        MainActivity.channels.clear();
        MainActivity.matches.clear();
        server = Env.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RecyclerView listed(MainActivity activity, int count) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rvChannels);
        assertTrue(Env.idleUntil(() -> rv.getAdapter().getItemCount() == count));
        return rv;
    }

    private static String name(RecyclerView rv, int i) {
        return ((Channel) ((ChannelAdapter) rv.getAdapter()).getCurrentList().get(i)).getName();
    }

    private static View row(RecyclerView rv, int i) {
        // Robolectric lays nothing out by itself; measuring and laying out at 1080 by 1920 makes
        // the holder at position i exist before findViewHolderForAdapterPosition is asked for it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void listsTheServersChannelsAndRefreshes() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            RecyclerView rv = listed(c.get(), 3);
            assertEquals("VTV1", name(rv, 0));
            assertEquals("VTV3", name(rv, 2));
            // Only the reply changes; the refresh below must fetch it again, replacing three
            // channels with one.
            server.channels = "{\"channels\":[{\"id\":\"htv7\",\"name\":\"HTV7\",\"links\":[]}],\"matches\":[]}";
            // The listener is read from the layout's private field so the test calls exactly what
            // a pull would.
            SwipeRefreshLayout swipe = c.get().findViewById(R.id.swlChannels);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            listed(c.get(), 1);
            assertEquals("HTV7", name(rv, 0));
        }
    }

    @Test
    public void aRefusedReplyLeavesTheList() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            RecyclerView rv = listed(c.get(), 3);
            // Stopped before the refresh, so the fetch fails; the empty reply set afterwards is
            // never served.
            server.stop();
            server.channels = "{\"channels\":[],\"matches\":[]}";
            SwipeRefreshLayout swipe = c.get().findViewById(R.id.swlChannels);
            swipe.setRefreshing(true); // as a pull does
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
            // The condition turns true on its 26th check, so this only idles for a bounded number
            // of rounds while the failed fetch ends.
            int[] rounds = {0};
            Env.idleUntil(() -> ++rounds[0] > 25);
            assertEquals(3, rv.getAdapter().getItemCount());
            assertEquals(3, MainActivity.channels.size());
            // The spinner stops even though no list arrived, as RefreshListener's completion
            // handler does for any outcome.
            assertFalse(swipe.isRefreshing());
        }
    }

    @Test
    public void rowsShowFavouriteAndDescriptionAndOpenThePlayer() throws Exception {
        // Set before the activity starts, so the first load already marks vtv2 as a favourite.
        PlayerSettings.setFavorites(Collections.singleton("vtv2"));
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            RecyclerView rv = listed(c.get(), 3);
            assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.imvHeart).getVisibility());
            // INVISIBLE rather than GONE is expected, so the heart keeps its space on rows that
            // are not favourites.
            assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.imvHeart).getVisibility());
            assertEquals("Kênh VTV2", row(rv, 1).findViewById(R.id.item).getContentDescription());

            row(rv, 1).performClick();
            Intent intent = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(MainActivity.channels.get(1).getLinks(), intent.getStringArrayListExtra("links"));
            assertEquals("MyTV-Agent/1.0", intent.getStringExtra("agent"));
            assertEquals("VTV2", intent.getStringExtra("title"));
            assertEquals(1, intent.getIntExtra("position", -1));
            row(rv, 2).performClick();
            // The third channel has no agent, so its intent must omit the extra entirely rather
            // than carry null.
            assertFalse(shadowOf(c.get()).getNextStartedActivity().hasExtra("agent"));
        }
    }

    @Test
    public void theHeartInThePlayerReachesTheTvTab() throws Exception {
        // PlayActivity is built for position 1 but set up only after the list has loaded, so it
        // sees the server's channels.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
             ActivityController<PlayActivity> p = Robolectric.buildActivity(PlayActivity.class,
                     new Intent(c.get(), PlayActivity.class).putExtra("position", 1))) {
            RecyclerView rv = listed(c.get(), 3);
            View heart = p.setup().get().binding.playerView.findViewById(R.id.action_favorite);
            heart.performClick();
            // The favourite change reaches the list asynchronously, so each check idles until the
            // row's heart flips; the two taps prove it toggles both ways.
            assertTrue(Env.idleUntil(() -> row(rv, 1).findViewById(R.id.imvHeart).getVisibility() == View.VISIBLE));
            heart.performClick();
            assertTrue(Env.idleUntil(() -> row(rv, 1).findViewById(R.id.imvHeart).getVisibility() == View.INVISIBLE));
        }
    }

    @Test
    public void tabsSwitchAndTearDownUnsubscribes() throws Exception {
        // Not in try-with-resources, because the test drives the teardown itself and then inspects
        // the fragment.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertFalse(a.getTvFragment().isHidden());
        assertTrue(a.getArticleFragment().isHidden());
        a.findViewById(R.id.tab_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getTvFragment().isHidden());
        assertFalse(a.getArticleFragment().isHidden());
        a.findViewById(R.id.tab_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.getTvFragment().isHidden());
        c.pause().stop().destroy();
        // Destroying the activity must deactivate the TV fragment's bus subscription, so EventBus
        // drops it on its next post.
        assertFalse(a.getTvFragment().subscription.active);
    }

    @Test
    public void vipTapIsCancelledAndOnlyAPurchaseMakesVip() throws Exception {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The VIP button starts a purchase flow for VIP_SKU; opening the flow alone must not
            // set the flag.
            c.get().findViewById(R.id.vip_button).performClick();
            BillingClient billing = c.get().getBillingClient();
            assertTrue(Env.idleUntil(() -> billing.lastFlow != null));
            assertEquals(MainActivity.VIP_SKU, billing.lastFlow.getSkuDetails().getSku());
            assertFalse(PlayerSettings.isVip());
            // Only a delivered purchase of that SKU sets isVip.
            billing.deliverPurchaseForTest(MainActivity.VIP_SKU);
            assertTrue(PlayerSettings.isVip());
        }
    }

    @Test
    public void aVipAsksForTheListAsVip() throws Exception {
        PlayerSettings.setVip(true);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            assertTrue(Env.idleUntil(() -> server.find("/channel?") != null));
            String token = null;
            // The value after the 6-character "token=" prefix is URL-decoded, then decrypted with
            // Crypto and parsed as JSON whose vip field must be true.
            for (String pair : server.find("/channel?").query.split("&")) {
                if (pair.startsWith("token=")) token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8.name());
            }
            assertTrue(JsonParser.parseString(Crypto.decrypt(token)).getAsJsonObject().get("vip").getAsBoolean());
        }
    }

    @Test
    public void loadChannelsMarksFavouritesOnEveryReload() throws Exception {
        PlayerSettings.setFavorites(Collections.singleton("b"));
        // loadChannels reads the encrypted reply saved under "channel", so REPLY is sealed with
        // Crypto.encrypt first; commit writes it synchronously.
        PlayerSettings.preferences.edit().putString("channel", Crypto.encrypt(REPLY)).commit();
        MainActivity.loadChannels();
        Channel before = MainActivity.channels.get(1);
        MainActivity.loadChannels();
        // A second load builds new Channel objects, so the favourite flag must be applied again
        // rather than carried over.
        assertNotSame(before, MainActivity.channels.get(1));
        assertTrue(MainActivity.channels.get(1).isFavorite());
        assertFalse(MainActivity.channels.get(0).isFavorite());
        // One match after two loads: the matches list is replaced, not appended to.
        assertEquals(1, MainActivity.matches.size());
    }

    @Test
    public void aReplyThatDoesNotDecryptLeavesTheLists() throws Exception {
        PlayerSettings.preferences.edit().putString("channel", Crypto.encrypt(REPLY)).commit();
        MainActivity.loadChannels();
        ArrayList<Channel> before = new ArrayList<>(MainActivity.channels);
        // Not Base64 ciphertext, so decryption fails and loadChannels must leave both lists as the
        // previous load set them.
        PlayerSettings.preferences.edit().putString("channel", "not a sealed reply").commit();
        MainActivity.loadChannels();
        assertEquals(before, MainActivity.channels);
        assertEquals(1, MainActivity.matches.size());
    }
}
