package listener;

import android.view.View;

import com.dalsaro.mytv.activity.MainActivity;
import com.dalsaro.mytv.activity.PlayActivity;

/**
 * Switches to the next channel of the list; on the last channel it stays put.
 */
public final class NextChannelListener implements View.OnClickListener {
    public final PlayActivity activity;

    public NextChannelListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int next = activity.getPosition() + 1;
        // Example: with 5 channels, position 4 gives next 5, which is not below 5, so nothing
        // changes.
        if (next < MainActivity.channels.size()) {
            activity.setPosition(next);
            activity.loadChannel();
        }
    }
}
