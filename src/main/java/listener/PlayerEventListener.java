package listener;

import android.view.View;

import com.dalsaro.mytv.activity.PlayActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * Shows the spinner while buffering and hides it when ready; a failed link moves on to the next
 * one (with none left, playCurrentLink hides the spinner and says so).
 */
public final class PlayerEventListener implements Player.Listener {
    public final PlayActivity activity;

    public PlayerEventListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // STATE_IDLE and STATE_ENDED leave the spinner as it was; only buffering and ready change
        // it.
        if (state == Player.STATE_BUFFERING) {
            activity.binding.loading.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_READY) {
            activity.binding.loading.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The error is not inspected: every failure, whatever its cause, moves on to the next
        // link.
        activity.playCurrentLink();
    }
}
