/*
 * Opens AboutActivity, checks its version line, and checks that the Up item finishes it.
 */
package com.dalsaro.mytv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalsaro.mytv.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsVersionAndUpCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The whole label is compared, so both the prefix and the version number must match.
        assertEquals("Phiên bản: 3.3.0", ((TextView) activity.findViewById(R.id.version_text)).getText().toString());
        // android.R.id.home is the item id the action bar's Up button sends.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
