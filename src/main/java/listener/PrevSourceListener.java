/*
 * Rewinds PlayActivity's link queue: onClick rebuilds it from the channel, then asks the activity
 * to play.
 */
package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;

import java.util.ArrayList;

/**
 * Starts the channel's links again from the first one.
 */
public final class PrevSourceListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PrevSourceListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new copy, so later changes to activity.links leave the channel's own list intact.
        activity.links = new ArrayList<>(activity.channel.getLinks());
        activity.playCurrentLink();
    }
}
