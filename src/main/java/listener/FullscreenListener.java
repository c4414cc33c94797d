package listener;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import com.dalsaro.mytv.activity.PlayActivity;

import settings.PlayerSettings;

/**
 * Switches the player between fill and fixed height and saves the choice,
 * the one fill flag of every player screen.
 */
public final class FullscreenListener implements View.OnClickListener {
    public final PlayActivity activity;

    public FullscreenListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The saved flag, not the view, gives the current mode, so every player screen flips the
        // same setting.
        boolean fill = !PlayerSettings.isFillMode();
        activity.binding.playerView.setResizeMode(fill ? AspectRatioFrameLayout.RESIZE_MODE_FILL : AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        // Saved after the view changes, so the next player screen opens in the new mode.
        PlayerSettings.setFillMode(fill);
    }
}
