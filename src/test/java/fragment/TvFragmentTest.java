/*
 * Starts a full MainActivity while no server is listening, so the first channel fetch fails. Then
 * TvFragment should show its refresh spinner over an empty list. After an encrypted reply is
 * stored under the "channel" preference and MainActivity.loadChannels runs, the spinner should
 * stop and the adapter should show the two channels.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import security.Crypto;
import settings.PlayerSettings;
import testutil.Env;

@RunWith(RobolectricTestRunner.class)
public class TvFragmentTest {
    @Test
    public void spinnerShowsUntilAChannelEventBringsChannels() throws Exception {
        // MainActivity.channels is static, so channels left by earlier tests in this process are
        // cleared first.
        MainActivity.channels.clear();
        // startServer still points ApiClient at the server's port, so stopping it leaves the app
        // calling a closed port.
        Env.startServer().stop(); // no server: the first fetch fails and lists nothing
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            TvFragment tv = c.get().getTvFragment();
            assertTrue(tv.binding.refreshLayout.isRefreshing());
            assertEquals(0, tv.channelAdapter.getItemCount());
            PlayerSettings.preferences.edit().putString("channel", Crypto.encrypt(MainActivityTest.REPLY)).commit();
            MainActivity.loadChannels();
            // The adapter diffs the new list off the main thread, so its count may come a round later.
            assertTrue(Env.idleUntil(() -> !tv.binding.refreshLayout.isRefreshing() && tv.channelAdapter.getItemCount() > 0));
            assertEquals(2, tv.channelAdapter.getItemCount());
            assertEquals(MainActivity.channels, tv.channelAdapter.getCurrentList());
            // The list is equal but not the same object, so the adapter keeps its own copy of the
            // channels.
            assertNotSame(MainActivity.channels, tv.channelAdapter.getCurrentList());
        }
    }
}
