package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;

/**
 * Switches to the previous channel of the list; on the first channel it stays put.
 */
public final class PrevChannelListener implements View.OnClickListener {
    public final PlayActivity activity;

    public PrevChannelListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int previous = activity.getPosition() - 1;
        // Position 0 is the first channel. The list does not wrap to the last channel, so a tap
        // here does nothing.
        if (previous >= 0) {
            activity.setPosition(previous);
            activity.loadChannel();
        }
    }
}
