package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;

/**
 * Plays the next remaining link of the channel (with none left, playCurrentLink says so).
 */
public final class NextSourceListener implements View.OnClickListener {
    public final PlayActivity activity;

    /**
     * The choice of the next link is made inside playCurrentLink; this listener keeps no position
     * of its own.
     */
    public NextSourceListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playCurrentLink();
    }
}
